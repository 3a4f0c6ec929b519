/*
 * One alphabet letter: its upper and lower text, sound and image asset names, error sound, demo
 * flag and the words filed under it. addWord fills the word list, which getWordAtIndex,
 * getRandomWord and noWords read. compareTo orders letters by the length of upper, longest first.
 */
package cz.dorvaria.lib.abeceda;

import android.util.Log;

import java.util.ArrayList;

public class Letter implements Comparable<Letter> {
    /**
     * Not set by the constructor, so it stays 0 until assigned directly; toString prints it.
     */
    int pos_in_alphabet;
    String upper;
    String lower;
    String sound;
    String img_upper;
    String img_lower;
    String error_sound;
    private ArrayList<Word> mWords = new ArrayList<>(5);

    boolean is_demo_letter;

    public Letter(String upper, String lower,
                  String sound,
                  String img_upper, String img_lower, String error_sound, boolean is_demo_letter) {

        this.upper = upper;
        this.lower = lower;
        this.sound = sound;
        this.img_upper = img_upper;
        this.img_lower = img_lower;
        this.error_sound = error_sound;
        this.is_demo_letter = is_demo_letter;
    }

    public void addWord(Word w) {
        mWords.add(w);
    }

    public Word getWordAtIndex(int i) {
        return mWords.get(i);
    }

    /**
     * An empty word list only logs an error before the lookup runs, so callers can check noWords
     * first.
     */
    public Word getRandomWord() {
        if (mWords.size() == 0) {
            Log.e("Letter", "wrong word size for letter: " + upper);
        }
        return mWords.get(RandomGenerator.getInstance().nextInt(mWords.size()));
    }

    @Override
    public String toString() {
        return upper + "[seq:" + pos_in_alphabet + "]";
    }

    /**
     * Longer upper text sorts first, e.g. "CH" (2) before "C" (1); equal lengths return 0 whatever
     * the letters are.
     */
    @Override
    public int compareTo(Letter anotherLetter) {
        if (this.upper.length() > anotherLetter.upper.length()) {
            // this letter is longer, so it goes first
            return -1;
        } else if (this.upper.length() < anotherLetter.upper.length()) {
            return 1;
        }
        return 0;
    }

    public boolean noWords() {
        return mWords.size() == 0;
    }
}
