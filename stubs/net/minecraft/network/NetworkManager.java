// Stand-in for Minecraft's NetworkManager (host stub in stubs/, not shipped with the mod).
package net.minecraft.network;

public class NetworkManager {
}
