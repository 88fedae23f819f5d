// Stand-in for Minecraft's texture atlas (host stub in stubs/, not shipped with the mod).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * Hands each registered name its own slot of a 32 by 32 atlas, the same icon when asked again,
 * and notes names whose <folder>/<name>.png is missing.
 */
public class TextureMap implements IIconRegister {
    private static final int SLOTS = 32;

    private final String folder;
    public final Map<String, IIcon> icons = new LinkedHashMap<String, IIcon>();
    public final List<String> missing = new ArrayList<String>();

    /** folder: "textures/blocks" or "textures/items". */
    public TextureMap(String folder) {
        this.folder = folder;
    }

    @Override
    public IIcon func_94245_a(String name) {
        IIcon icon = icons.get(name);
        if (icon != null)
            return icon;

        int colon = name.indexOf(':');
        String domain = colon < 0 ? "minecraft" : name.substring(0, colon);
        try {
            Minecraft.func_71410_x().func_110442_L()
                    .func_110536_a(new ResourceLocation(domain, folder + "/" + name.substring(colon + 1) + ".png"));
        } catch (IOException e) {
            missing.add(name);
        }

        // Fixed grid of 32 by 32, so the 33rd icon starts row two at v 1/32; Minecraft sizes its
        // atlas to fit.
        final float minU = icons.size() % SLOTS / (float) SLOTS;
        final float minV = icons.size() / SLOTS / (float) SLOTS;
        icon = new IIcon() {
            public float func_94209_e() {
                return minU;
            }

            public float func_94212_f() {
                return minU + 1.0F / SLOTS;
            }

            public float func_94206_g() {
                return minV;
            }

            public float func_94210_h() {
                return minV + 1.0F / SLOTS;
            }
        };
        icons.put(name, icon);
        return icon;
    }
}
