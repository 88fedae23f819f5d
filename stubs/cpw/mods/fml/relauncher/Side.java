// Stand-in for FML's Side (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
