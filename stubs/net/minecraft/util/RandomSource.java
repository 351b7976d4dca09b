// Minecraft stand-in, not the game.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {

    private RandomSource(long seed) {
        super(seed);
    }

    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }
}
