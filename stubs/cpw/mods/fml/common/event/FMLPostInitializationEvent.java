// Stand-in for FML's post-initialization event (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
