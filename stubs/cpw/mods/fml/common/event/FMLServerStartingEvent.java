// Stand-in for FML's server-starting event (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent {
}
