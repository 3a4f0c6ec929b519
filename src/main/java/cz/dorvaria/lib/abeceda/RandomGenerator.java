/*
 * Holds one lazily created java.util.Random behind a static accessor, so every caller draws from
 * the same generator.
 */
package cz.dorvaria.lib.abeceda;

import java.util.Random;

public class RandomGenerator {
    private static RandomGenerator _instance = null;
    private Random mGenerator = null;

    private RandomGenerator() {
        mGenerator = new Random();
    }

    public static RandomGenerator getInstance() {
        if (_instance == null) _instance = new RandomGenerator();
        return _instance;
    }

    /**
     * Returns a value from 0 to maxValue - 1, so callers can pass an array length directly to pick
     * an index.
     */
    public int nextInt(int maxValue) {
        return mGenerator.nextInt(maxValue);
    }
}
