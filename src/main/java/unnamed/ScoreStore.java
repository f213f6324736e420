package unnamed;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Reads the scores saved in the record store "highscr4", each record a score's decimal text.
 */
public final class ScoreStore {
	/** The best score stored, 0 when there is none. */
	public int getHighScore() {
		int best = 0;
		try {
			// false means a missing store throws instead of being created, and the result is 0.
			RecordStore store = RecordStore.openRecordStore("highscr4", false);
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			while (records.hasNextElement()) {
				// Each record must hold decimal text, or parseInt throws NumberFormatException.
				best = Math.max(best, Integer.parseInt(new String(records.nextRecord())));
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			// no store yet
		}
		return best;
	}
}
