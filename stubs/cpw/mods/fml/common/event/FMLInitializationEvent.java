// Stand-in for FML's initialization event (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
