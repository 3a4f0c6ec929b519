/*
 * Plays sound assets one after another through a single MediaPlayer, keeping a FIFO queue of
 * pending clips. When the player is idle, an enqueue call starts its sound at once; otherwise the
 * sound is queued. onCompletion then polls the next entry and starts it. When the queue drains, it
 * clears the flags and forwards to the optional external listener. Each entry carries two flags:
 * one lets a later call drop it from the queue, the other lets stopPlayingIfCan cut it short. The
 * random helpers pick clip names from the fixed arrays below.
 */
package cz.dorvaria.lib.abeceda;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class SerialSoundPlayer implements OnCompletionListener {
	public static final String TAG = "SerialSoundPlayer";

	private static final String[] mAdmonishes  = {
									"spatnetoje.ogg", "alenetoje.ogg",
								};

	private static final String[] mFixes = {
		"chyba2_aco2.ogg",
		"chyba2_alekdeje2.ogg",
		"chyba2_aletymusisnajit.ogg",
		"chyba2_hledaspreci.ogg",
		"chyba2_hledejdal2.ogg",
		"chyba2_kdeje.ogg",
		"chyba2_musisnajit.ogg",
		"chyba2_myhledame.ogg",
		"chyba2_mypotrebujeme2.ogg",
		"chyba2_nevadialetednajdi2.ogg",
		"chyba2_pokracujanajdi.ogg",
		"chyba2_potrebujesnajit.ogg",
		"chyba2_snazsedalpotrebujeme.ogg",
		"chyba2_zkusmeznovunajit.ogg",
	};

	private static final String[] mCongratulations = {
		"bravo2.ogg",
		"dobraprace.ogg",
		"dobry.ogg",
		"fantasticky2.ogg",
		"hezky2.ogg",
		"jedemedal.ogg",
		"jentakdal.ogg",
		"jsihlavicka2.ogg",
		"jsijednicka2.ogg",
		"jsipasak2.ogg",
		"jsisikulka3.ogg",
		"jupi2.ogg",
		"palitito2.ogg",
		"parada.ogg",
		"perfektni.ogg",
		"spravne2.ogg",
		"super.ogg",
		"taksetodela2.ogg",
		"tobetojde3.ogg",
		"tonenispatne3.ogg",
		"vyborne2.ogg",
		"vydrzjdetitodobre.ogg",
	};

	private static final String[] mAnother = {
		"najdidalsipismeno.ogg",
		"pokracujanajdipismeno.ogg",
	};

	private static final String[] mFanfares = {
		"fanfara_05.ogg",
		"fanfara_07.ogg",
		"fanfara_10.ogg",
		"fanfara_12.ogg",
		"spravne_01.ogg",
	};

	/**
	 * True from a successful start until the queue drains or playback is interrupted; decides
	 * whether a new sound queues or plays directly.
	 */
	private boolean mIsPlaying;
	/**
	 * Copied from the flag of each sound as it starts, so it always describes the clip now
	 * playing.
	 */
	private boolean mCanInterruptCurrentPlaying = false;
	private LinkedList<SndDef> mQueue;
	private MediaPlayer mMediaPlayer;
	private OnCompletionListener mOnCompletionListener = null;
	private AssetManager mAM;
	private String mLangCode;

	public SerialSoundPlayer(AssetManager am, String lang_code) {
		mAM = am;
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setOnCompletionListener(this);
		mQueue = new LinkedList<SndDef>(); // FIFO!
		mIsPlaying = false;
		mLangCode = lang_code;
	}

	/**
	 * Marked overridable: a later overriding enqueue removes it while it still waits in the queue.
	 */
	public void enqueueSoundWhichCanBeSkipped(String filename) {
		enqueueSound(filename, true, false);
	}

	public void enqueueSoundWhichCanBeInterrupted(String filename) {
		enqueueSound(filename, true, true);
	}

	/**
	 * Neither overridable nor interruptable, so once queued it is played to the end.
	 */
	public void enqueueSound(String filename) {
		enqueueSound(filename, false, false);
	}

	/**
	 * Acts only while an interruptable clip plays; it also empties the queue so no later sound
	 * follows.
	 */
	public void stopPlayingIfCan() {
		if (!mIsPlaying || !mCanInterruptCurrentPlaying) return;
		mCanInterruptCurrentPlaying = false;
		mIsPlaying = false;
		mQueue.clear();
		mMediaPlayer.reset();
		Log.d(SerialSoundPlayer.TAG, "interrupted current playing");
	}

	/**
	 * Never queues: if something is playing, the sound is simply dropped.
	 */
	public void playImmediatelyOrNever(String filename) {
		if (mIsPlaying) {
			return;
		}
		mCanInterruptCurrentPlaying = true;
		startPlaying(filename);
		Log.d(SerialSoundPlayer.TAG, "play now-or-never: " + filename);
	}

	/**
	 * An overriding call cuts the queue at the first overridable entry before appending. Example:
	 * [A(o:false), B(o:true), C(o:false)] plus overriding D gives override_point 1 and removals 3
	 * - 1 = 2, leaving [A, D].
	 */
	private void enqueueSound(String filename, boolean override, boolean interruptable) {
		if (mIsPlaying) {
			// Enqueue the sound
			Log.d(SerialSoundPlayer.TAG, "enqueueing (override:" + override + ", interrupt:" + interruptable + "): " + filename);
			Log.v(SerialSoundPlayer.TAG, "current queue: " + mQueue);
			if (override) {
				// Find the first item denoted as overridable
				int override_point = 0;
				Iterator<SndDef> i = mQueue.iterator();
				// Counts the index of the first overridable entry, or ends with -1 when there is
				// none, so nothing is removed.
				while (true) {
					if (!i.hasNext()) { override_point = -1; break; }
					if (i.next().may_be_overriden) break;
					override_point ++;
				}
				if (override_point > -1) {
					// Delete that item and everything after it
					int removals = mQueue.size() - override_point;
					Log.v(SerialSoundPlayer.TAG, "find override point at index: " + override_point + ", removing " + removals + " items");
					for (int c = 0; c < removals; c ++) mQueue.removeLast();
				}
			}
			mQueue.add(new SndDef(filename, override, interruptable));
			Log.v(SerialSoundPlayer.TAG, "final queue: " + mQueue);
		} else {
			// The flag is set before starting, so stopPlayingIfCan sees the correct value for this
			// direct play.
			mCanInterruptCurrentPlaying = interruptable;
			startPlaying(filename);
			Log.d(SerialSoundPlayer.TAG, "play direct (override:" + override + ", interrupt:" + interruptable + "): " + filename);
		}
	}

	private void startPlaying(String filename) {
		// Play specified sound file
		try {
			// Reset returns the player to the idle state so a new data source can be set after an
			// earlier clip.
			mMediaPlayer.reset();
			AssetFileDescriptor afd;
			try {
				// The language folder is tried first: with code xx and file a.ogg, it opens
				// snd-xx/a.ogg, then snd/a.ogg if that fails.
				afd = mAM.openFd("snd-" + mLangCode + "/" + filename);
			} catch (IOException e) {
				// Use general sounds instead
				afd = mAM.openFd("snd/" + filename);
			}
			mMediaPlayer.setDataSource(afd.getFileDescriptor(),
									   afd.getStartOffset(),
									   afd.getLength());
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			afd.close();

			// Set only after start succeeds; if any step throws, the flag keeps its previous
			// value.
			mIsPlaying = true;
		} catch (IOException e) {
			// A failed clip is treated as finished, so the queue moves on instead of stalling.
			// Posting to the main looper rather than calling directly keeps repeated failures from
			// nesting startPlaying calls.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					onCompletion(mMediaPlayer);
				}
			});
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Returns early after release has nulled the player, which also covers a failure callback
		// posted before release.
		if (mMediaPlayer == null) return;
		if (mp == null) return;

		SndDef sndDef = mQueue.poll(); // Poll for First In
		if (sndDef != null) {
			// The next entry's interrupt flag replaces the finished clip's flag before it starts.
			mCanInterruptCurrentPlaying = sndDef.may_be_interrupted;
			startPlaying(sndDef.soundfile);
		} else {
			mIsPlaying = false;
			mCanInterruptCurrentPlaying = false;
			if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
		}
	}

	/**
	 * Also drops the external listener, so no completion is forwarded afterwards.
	 */
	public void release() {
		mQueue.clear();

		if (mMediaPlayer != null) {
			// Free the player
			mMediaPlayer.release();
			mMediaPlayer = null;
			mOnCompletionListener = null;
		}
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	public void enqueueRandomCongratulation() {
		// Congratulations are interruptable and overridable, so a following sound can replace or
		// stop them.
		enqueueSoundWhichCanBeInterrupted("game4/" + mCongratulations[RandomGenerator.getInstance().nextInt(mCongratulations.length)]);
	}

	public void enqueueRandomAdmonish() {
		// Admonishments come from the game folder, unlike the other helpers, which use game4.
		enqueueSoundWhichCanBeSkipped("game/" + mAdmonishes[RandomGenerator.getInstance().nextInt(mAdmonishes.length)]);
	}

	public boolean isPlaying() { return mIsPlaying; }

	public void enqueueRandomG4FixSound() {
		enqueueSoundWhichCanBeSkipped("game4/" + mFixes[RandomGenerator.getInstance().nextInt(mFixes.length)]);
	}

	public void enqueueRandomG4FindAnotherLetter() {
		enqueueSoundWhichCanBeInterrupted("game4/" + mAnother[RandomGenerator.getInstance().nextInt(mAnother.length)]);
	}

	public void enqueueRandomFanfare() {
		// Fanfares are queued plainly, so they cannot be overridden or interrupted.
		enqueueSound("game4/" + mFanfares[RandomGenerator.getInstance().nextInt(mFanfares.length)]);
	}

	/**
	 * One queued clip: the asset name relative to the sound folder plus its override and interrupt
	 * flags.
	 */
	private class SndDef {
		String soundfile;
		boolean may_be_overriden;
		boolean may_be_interrupted;

		public SndDef(String filename, boolean overriden, boolean interrupted) {
			soundfile = filename;
			may_be_overriden = overriden;
			may_be_interrupted = interrupted;
		}

		@Override
		public String toString() {
			return soundfile + "(o:" + may_be_overriden + ", i:" +
				   may_be_interrupted + ")";
		}
	}
}
