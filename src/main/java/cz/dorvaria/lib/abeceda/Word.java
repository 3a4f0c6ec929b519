/*
 * Holds one word's upper and lower forms, sound and image names and its initial Letter. The
 * constructor does not set letters and len; it passes the object to game.explodeWordToLetters, and
 * length and letterAt rely on that call.
 */
package cz.dorvaria.lib.abeceda;

import android.util.Log;

public class Word {
	String upper, lower, sound, image;
	String[] letters;
	int len;
	Letter letter;

	public Word(GameDefinition game, Letter initial, String upper, String lower, String sound, String image) {
		this.letter = initial;
		this.upper = upper;
		this.lower = lower;
		this.sound = sound;
		this.image = image;

		game.explodeWordToLetters(this);
	}

	public String toString() {
		// A missing initial letter is logged as an error and marked in the text instead of
		// throwing.
		if (letter == null) {
			Log.e("Word", "ERROR Word&letter: upper, lower - "+upper +", "+lower );
			return lower +"[letter is null]";
		} else {
			return lower +"["+letter.upper +"]";
		}
		
	}

	public int length() {
		return len;
	}

	public String letterAt(int index) {
		return letters[index];
	}
}
