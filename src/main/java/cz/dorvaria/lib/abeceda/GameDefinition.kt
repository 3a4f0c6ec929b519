package cz.dorvaria.lib.abeceda

import android.content.Context
import android.widget.Toast
import cz.dorvaria.purchase.PurchaseControllerFactory
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.TreeMap
import java.util.regex.Pattern
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.SAXException
import timber.log.Timber

class GameDefinition private constructor() {
	private val mLetters = HashMap<String, Letter>()
	private val mWords = ArrayList<Word>(150)

	private val mLetterIndex = ArrayList<String>(30) // letters used for random picking and guessing
	private val mAlphabet = ArrayList<String>(30) // index of letters in alphabetical order (including "CH", "LL" etc.)

	private val mExcludedLetters = HashSet<String>(10)
	private var mExcludedPattern : Pattern? = null
	
	/**
	 * Descending key order puts any longer key before a key that is its prefix, so
	 * explodeWordToLetters replaces the longer one first.
	 */
	private val mMultiCharacterLetters = TreeMap<String, Char>(Collections.reverseOrder<String>()) // place holders for "CH", "LL" etc. sorted descending
	private val mPlaceholders = HashMap<Char, String>() // reverse map for latter
	private var lastDemoMode : Boolean? = null

	// extended letters guessing
	private val mRandomLetters = LinkedList<String>()
	private val mRandomWords = LinkedList<Word>()
	private val mRandomSafeWords = LinkedList<Word>()
	
	private val mLettersToGuess = HashSet<String>() // letters not guessed yet

	val isDemoMode: Boolean
		get() {
			// No product codes yet counts as demo mode.
			val paidCodes = PurchaseControllerFactory.purchaseController.model.effectiveProductCodes.value
			return !(paidCodes != null && paidCodes.contains("game_unlock"))
		}

	companion object {
		const val TAG = "GameDefinition"

		private val instance = GameDefinition()
		
		fun getInstance(): GameDefinition {
			return instance
		}
	}

	/**
	 * Loads list of the letters and their words, taken from XML database.
	 * If there is already existing content, it is dropped off first.
	 *
	 * @param xml InputStream
	 */
	@Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
	fun loadFromXml(xml: InputStream) {
		// Only a change in purchase state triggers a reload; the first call always loads because
		// lastDemoMode starts as null.
		val isDemonstrationMode = isDemoMode
		if(lastDemoMode == isDemonstrationMode)
			return       // Mode has not been changed
		
		val before = System.currentTimeMillis()
		lastDemoMode = isDemonstrationMode
		
		clearAllData()  // just in case

		val docBuilderFactory = DocumentBuilderFactory.newInstance()
		val docBuilder = docBuilderFactory.newDocumentBuilder()
		val doc = docBuilder.parse(xml)

		val p_all = doc.getElementsByTagName("letters").item(0) as Element
		val w_all = doc.getElementsByTagName("words").item(0) as Element

		val p_list = p_all.getElementsByTagName("letter")
		val w_list = w_all.getElementsByTagName("word")

		// Excluded letters (not in the alphabet)
		var list: NodeList
		run {
			val el_excluded_letters = doc.getElementsByTagName("excluded_letters").item(0) as Element
			list = el_excluded_letters.getElementsByTagName("letter")
			var f = 0
			while (f < list.length) {
				val l = list.item(f) as Element
				mExcludedLetters.add(l.getAttribute("upper"))
				f++
			}
		}


		// Turns the set text "[A, B]" into ".*(A|B).*", so a word matches if it contains any
		// excluded letter; with no excluded letters "(?!)" matches no word.
		mExcludedPattern = Pattern.compile( if (mExcludedLetters.isEmpty()) "(?!)" else ".*(" + Regex(", ").replace(mExcludedLetters.toString(), "|").replace(Regex("^\\[|\\]$"), "") + ").*" )

		// now read alphabet
		var i = 0
		// The first multi-character letter in document order gets '/', the next '0', then '1' and
		// so on.
		var placeholder : Char = '/'  // one position before zero
		while (i < p_list.length) {
			val p_node = p_list.item(i) as Element
			val demoOnly = "1" == p_node.getAttribute("demo")
			val p = Letter(
				p_node.getAttribute("upper"),
				p_node.getAttribute("lower"),
				p_node.getAttribute("snd"),
				p_node.getAttribute("img_upper"),
				p_node.getAttribute("img_lower"),
				p_node.getAttribute("error"),
				demoOnly
			)
			// Taken before addLetter, so a letter with abc="0" shares the position of the next
			// alphabet letter.
			p.pos_in_alphabet = mAlphabet.size
			// A letter enters random picking only if it is not excluded and, in demo mode, is
			// marked demo="1"; abc="0" keeps it out of the alphabet only.
			addLetter(p, !mExcludedLetters.contains(p.upper) && (!isDemonstrationMode || demoOnly),
				"0" != p_node.getAttribute("abc"))

			// map all unique multiple character letters to placeholders
			if (p.upper.length > 1) {
				mMultiCharacterLetters.put(p.upper, placeholder)
				mPlaceholders.put(placeholder, p.upper)
				placeholder++
			}
			
			i += 1
		}

		// now read words
		run {
			i = 0
			while (i < w_list.length) {
				val w_node = w_list.item(i) as Element
				// In demo mode only words marked demo="1" are loaded.
				if (isDemonstrationMode && "1" != w_node.getAttribute("demo")) {
					// DEMO mode
						i++
					continue
				}

				val w = Word(
					this,
					getLetterByKey(w_node.getAttribute("letter")),
					w_node.getAttribute("upper"),
					w_node.getAttribute("lower"),
					w_node.getAttribute("snd"),
					w_node.getAttribute("img")
				)
				addWord(w)
				i++
			}
		}

		Timber.d("loadFromXml() took ${System.currentTimeMillis() - before} ms")
	}
	
	private fun clearAllData() {
		mLetters.clear()
		mWords.clear()
		
		mLetterIndex.clear()
		mAlphabet.clear()
		
		mExcludedLetters.clear()
		
		mMultiCharacterLetters.clear()
		mPlaceholders.clear()
		
		mRandomLetters.clear()
		mRandomWords.clear()
		mRandomSafeWords.clear()
		
		mLettersToGuess.clear()
	}
	
	/**
	 * Adds a new letter to puzzle.
	 */
	private fun addLetter(letter: Letter, add_to_index: Boolean, add_to_alphabet: Boolean) {
		mLetters.put(letter.upper, letter)
		
		if (add_to_index)
			mLetterIndex.add(letter.upper)
		if (add_to_alphabet)
			mAlphabet.add(letter.upper)
	}
	
	/**
	 * Adds a new word
	 */
	private fun addWord(word: Word) {
		mWords.add(word)
		if (word.letter != null) {
			word.letter.addWord(word)
		}
	}
	
	// Alphabet methods
	/**
	 * Gets next letter in the alphabet
	 *
	 * @param mCurrentLetter
	 *            current letter (null for the first letter in the alphabet)
	 * @param pick_next
	 *            next if true, previous otherwise
	 * @return next Letter
	 */
	fun getNextLetterInAlphabet(mCurrentLetter: Letter?, pick_next: Boolean): Letter? {
		// A null current letter yields the first alphabet letter; the alphabet must not be empty.
		var pos = 0
		if (mCurrentLetter != null) {
			val p = mLetters[mCurrentLetter.upper]

			// Wraps both ways: with 30 letters, the previous of position 0 is 29 and the next of
			// 29 is 0.
			pos = p!!.pos_in_alphabet + (if (pick_next) 1 else -1)
			if (pos < mAlphabet.size) {
				if( pos < 0 ) {
					pos = mAlphabet.size - 1  // last letter in the alphabet
				}
			} else {
				pos = 0
			}
		}
		
		return mLetters[mAlphabet[pos]]
	}
	

	// Extended letter guessing
	
	/**
	 * Pick a letter at random
	 * 
	 * @return Letter object
	 */
	fun getRandomLetter() : Letter? {
		// Each indexed letter is returned once per shuffled round before any repeats; an empty
		// index yields null.
		if (mRandomLetters.size == 0) {
			// there is no more letters in the queue -> fill it 
			mRandomLetters.addAll(mLetterIndex)
			Collections.shuffle(mRandomLetters)
		}

		return mLetters[mRandomLetters.poll()]
	}
	
	/**
	 * Random letter from a word that have not been guessed yet
	 * 
	 * @param word
	 * @return
	 */
	fun getSuitableLetterToGuessFor(word: Word, ctx: Context?): Letter? {
		Timber.d("GameDefinition - word ${word.upper}, ${word.lower}")
		if (word.letters == null)
		{
			Timber.e("GameDefinition - word.letters error ${word.upper}, ${word.lower}")
			Toast.makeText(ctx, "ERROR: GameDefinition - word.letters error ${word.upper}, ${word.lower}", Toast.LENGTH_LONG).show()
			return null
		}
		
		val letters: List<String?> = ArrayList<String?>(Arrays.asList<String?>(*word.letters!!))
		Collections.shuffle(letters)
		
		// Each call consumes one of the letters still to guess.
		for (letter in letters) {
			if (mLettersToGuess.contains(letter)) {
				mLettersToGuess.remove(letter)
				return getLetterByKey(letter)
			}
		}
		
		// Once none of the word's letters are left, the whole index is restored and the search
		// retried; this ends only if at least one of the word's letters is in mLetterIndex.
		mLettersToGuess.addAll(mLetterIndex)
		return getSuitableLetterToGuessFor(word, ctx)
	}
	
	/**
	 * choose two different random words not starting with the same letter 
	 * as current word
	 * 
	 * @param exclude letter to exclude from
	 * @return two words
	 */
	fun getTwoRandomWords(exclude: String): Array<Word> {
		val words = arrayOfNulls<Word>(2)
		
		var w: Word
		// Needs at least two distinct words whose letter is not exclude, otherwise these loops do
		// not end.
		do {
			w = mWords[RandomGenerator.getInstance().nextInt(mWords.size)]
		} while (w.letter.upper == exclude)
		words[0] = w
		
		do {
			w = mWords[RandomGenerator.getInstance().nextInt(mWords.size)]
		} while (w.letter.upper == exclude || w === words[0])
		words[1] = w
		
		return words as Array<Word>
	}
	
	/**
	 * choose a word at random from the words pool or from the random_safe_words pool
	 *
	 * @param only_safe_word defines whether there will be only words of 4 to 6 letters not matching @see mExcludedPattern
	 * Word
	 */
	fun getRandomWord(only_safe_word: Boolean): Word? {
		val s = if (only_safe_word) mRandomSafeWords else mRandomWords
		
		// A pool is rebuilt and reshuffled only when empty, so each word comes once per round; if
		// no word passes the safe filter, null is returned.
		if (s.size == 0) { // build a new one
			if (only_safe_word) {
				for (word in mWords) {
					// mExcludedPattern is set only by loadFromXml, which must run first.
					if (word.length() >= 4 && word.length() <= 6 && !mExcludedPattern!!.matcher(word.upper).matches()) // exclude very long and very short words
						s.add(word)
				}
			} else {
				s.addAll(mWords)
			}
			
			Collections.shuffle(s)
		}
		
		return s.poll()
	}
	
	// cleanup helpers
	fun resetLettersRandomSequence() {
		mRandomLetters.clear()
	}

	fun resetWordsRandomSequence() {
		mRandomWords.clear()
		mRandomSafeWords.clear()
	}

	/**
	 * Finds letter by its uppercase key
	 *
	 * @param key Uppercase letters identifies the string
	 * @return
	 */
	fun getLetterByKey(key: String?): Letter?
	{
		return mLetters[key]
		}

		fun getLettersCount(): Int
		{
			return mLetterIndex.size
		}

	/**
	 * Split the multi-character letters and put them into a word's letters array
	 */
	fun explodeWordToLetters(word: Word) {

		// Example: with "CH" mapped to '/', "CHATA" becomes "/ATA", giving letters CH, A, T, A and
		// len 4, so a multi-character letter counts as one.
		var upper = word.upper
		// Replace multibyte letters with an 'alphabet-extension-character'
		for (pair in mMultiCharacterLetters.entries) {
			val key = pair.key
			val placeholder = pair.value
			upper = upper.replace(key, placeholder.toString(), false)
		}
		
		// Split the word to letters
		word.len = upper.length
		word.letters = arrayOfNulls<String>(word.len)
		for (f in 0 until word.len) {
			val c = upper[f]
			if (mPlaceholders.containsKey(c)) {
				word.letters[f] = mPlaceholders[c]
				} else {
					word.letters[f] = c.toString()
				}
			}
		}

		/**
		 * Build a list of three letters to select from for given word
		 *
		 * @param word             Target word
		 * @param guessing_first_letter If true then the first one will be a correct one,
		 * otherwise the last two
		 * @return Three letters
		 */
		fun getThreeLettersForWord(word: Word, guessing_first_letter: Boolean): Array<Letter?> {
			// A set, so a repeated letter counts once; random letters are added until three
			// distinct ones exist.
			val letters = HashSet<Letter?>()
			if (guessing_first_letter) {
				letters.add(getLetterByKey(word.letterAt(0)))
		} else {
			// Reads the last two letters, so the word needs at least two.
			letters.add(getLetterByKey(word.letterAt(word.length() - 1)))
			letters.add(getLetterByKey(word.letterAt(word.length() - 2)))
		}

		while (letters.size < 3) {
			letters.add(getRandomLetter())
		}

		val ret: MutableList<Letter?> = ArrayList<Letter?>(letters)
		// Shuffled so the correct letters do not sit at a fixed position.
		Collections.shuffle(ret)

		return ret.toTypedArray<Letter?>()
	}
}
