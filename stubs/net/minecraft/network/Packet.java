// Stand-in for Minecraft's Packet (host stub in stubs/, not shipped with the mod).
package net.minecraft.network;

public abstract class Packet {
}
