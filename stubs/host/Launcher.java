// Stand-in for the game's launcher and mod loader (host stub in stubs/, not shipped with the mod).
package host;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

/**
 * Loads the mod named on the command line as the mod loader does on the client, then lists what it
 * registered. Usage: Launcher <mod class>; the game folder is run/.
 */
public final class Launcher {
    public static final TextureMap blockTextures = new TextureMap("textures/blocks");
    public static final TextureMap itemTextures = new TextureMap("textures/items");

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // The game logs at INFO.
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        File runDir = new File("run");
        Mod mod = load(args[0], runDir).getClass().getAnnotation(Mod.class);

        System.out.println("Mod " + mod.modid() + " " + mod.version());
        System.out.println("Blocks (" + GameRegistry.blocks.size() + "): " + GameRegistry.blocks.keySet());
        for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
            Item item = entry.getValue();
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            item.func_150895_a(item, item.getCreativeTab(), stacks);
            List<String> names = new ArrayList<String>();
            for (ItemStack stack : stacks)
                names.add(item.func_77653_i(stack));
            System.out.println("Item " + entry.getKey() + " in tab \""
                    + StatCollector.func_74838_a("itemGroup." + item.getCreativeTab().label) + "\": " + names);
        }
        for (Map.Entry<String, ?> entry : GameRegistry.tileEntities.entrySet())
            System.out.println("Tile entity " + entry.getKey() + ": " + ((Class<?>) entry.getValue()).getName());
        for (Map.Entry<Integer, ?> entry : RenderingRegistry.handlers.entrySet())
            System.out.println("Render id " + entry.getKey() + ": " + entry.getValue().getClass().getName());
        System.out.println("Icons: " + blockTextures.icons.keySet() + " " + itemTextures.icons.keySet());
        List<String> missing = new ArrayList<String>(blockTextures.missing);
        missing.addAll(itemTextures.missing);
        System.out.println("Missing textures: " + missing);
        File config = new File(runDir, "config/" + mod.modid() + ".cfg");
        System.out.println("Config " + config + (config.exists() ? " written:" : " not written"));
        if (config.exists())
            System.out.print(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Makes the mod object, fills its @SidedProxy field with the client side's class, fires
     * preInit (config under runDir/config), init and postInit, then registers the icons of every
     * registered block and item as the game does when it loads resources.
     */
    public static Object load(String modClass, File runDir) throws Exception {
        Class<?> type = Class.forName(modClass);
        String modid = type.getAnnotation(Mod.class).modid();
        StatCollector.loadLanguage(modid);

        Object mod = type.newInstance();
        for (Field field : type.getDeclaredFields()) {
            SidedProxy sided = field.getAnnotation(SidedProxy.class);
            // The field always gets the clientSide class; FML loads the serverSide class on a
            // dedicated server.
            if (sided != null)
                field.set(mod, Class.forName(sided.clientSide()).newInstance());
        }

        fire(mod, new FMLPreInitializationEvent(new File(runDir, "config/" + modid + ".cfg")));
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLPostInitializationEvent());

        for (Block block : GameRegistry.blocks.values())
            block.func_149651_a(blockTextures);
        for (Item item : GameRegistry.items.values())
            item.func_94581_a(itemTextures);
        return mod;
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                method.invoke(mod, event);
        }
    }
}
