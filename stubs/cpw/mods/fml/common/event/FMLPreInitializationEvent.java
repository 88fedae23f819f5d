// Stand-in for FML's pre-initialization event (host stub in stubs/, not shipped with the mod).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** config/<modid>.cfg under the game's folder. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
