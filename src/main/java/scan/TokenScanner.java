/*
 * Converts characters from a StringReader into integer token codes using a table-driven state
 * machine whose tables are unpacked once when the class loads. nextToken starts from the entry
 * state for the current lexicalState, follows transitions one code point at a time, and remembers
 * the last accepting state so that the longest match wins. Its action number then picks a token
 * code, may switch lexicalState, or makes the loop skip or re-scan text. All methods share buffer,
 * startPos, currentPos, matchEnd, bufferFill and carry; refill shifts and may replace the buffer,
 * so callers reload these values after it returns. reader and buffer must be set before the first
 * nextToken call.
 */
package scan;

import java.io.IOException;
import java.io.StringReader;

public final class TokenScanner {

	// lookup tables, mostly run-length encoded as char pairs
	public static final int[] lexStateStart;
	/**
	 * Indexed by code point >> 8, this gives a block base that is OR-ed with the low byte to index
	 * charClassLow. OR acts as addition only while each base has a zero low byte.
	 */
	public static final int[] charClassHigh;
	/**
	 * A code point below 256 indexes this table directly; for example 0x41 gives
	 * charClassLow[0x41], while 0x3B1 gives charClassLow[0xB1 | charClassHigh[3]].
	 */
	public static final int[] charClassLow;
	public static final int[] acceptAction;
	/**
	 * Each entry is a state's base index into nextState, and the character class is added to it.
	 */
	public static final int[] stateRow;
	/**
	 * After decoding, -1 means the state has no transition for that class.
	 */
	public static final int[] nextState;
	public static final String[] errorMessages;
	/**
	 * Bit 1 marks an accepting state, and bit 8 means the match stops as soon as that state is
	 * reached.
	 */
	public static final int[] stateFlags;

	// scanner state
	public StringReader reader;
	public int state;
	public int lexicalState;
	public char[] buffer;
	public int matchEnd;
	public int currentPos;
	public int startPos;
	public int bufferFill;
	public boolean eof;
	/**
	 * Counts a high surrogate that refill keeps just past bufferFill so that a surrogate pair is
	 * never split between reads.
	 */
	public int carry;
	/**
	 * Character offset in the stream of the text at startPos.
	 */
	public long tokenStart;

	static {
		int i = 0;
		// lexStateStart: 28 entries
		lexStateStart = new int[] {
			0, 0, 1, 1, 2, 2, 3, 3, 4, 4,
			5, 5, 6, 6, 7, 7, 8, 8, 9, 9,
			10, 10, 11, 11, 12, 12, 13, 13
		};

		// charClassHigh: 151 pairs -> 4352 entries
		{
			int[] buf = new int[4352];
			i = 0;
			int j = 0;
			// Each pair holds a repeat count and then a value; the do-while writes the value at
			// least once even when the count is zero.
			while (i < 302) {
				int n = "".charAt(i++);
				char v = "".charAt(i++);
				do {
					buf[j++] = v;
					n--;
				} while (n > 0);
			}
			charClassHigh = buf;
		}

		// charClassLow: 1297 pairs -> 27648 entries
		{
			int[] buf = new int[27648];
			i = 0;
			int j = 0;
			while (i < 2594) {
				int n = "".charAt(i++);
				char v = "".charAt(i++);
				do {
					buf[j++] = v;
					n--;
				} while (n > 0);
			}
			charClassLow = buf;
		}

		// acceptAction: 68 pairs -> 121 entries
		{
			int[] buf = new int[121];
			i = 0;
			int j = 0;
			while (i < 136) {
				int n = "".charAt(i++);
				char v = "".charAt(i++);
				do {
					buf[j++] = v;
					n--;
				} while (n > 0);
			}
			acceptAction = buf;
		}

		// stateRow: 121 entries, two chars per entry
		{
			int[] buf = new int[121];
			i = 0;
			int j = 0;
			while (i < 242) {
				int v = "".charAt(i++);
				int lo = "".charAt(i++);
				// The first char supplies the upper 16 bits and the second the lower 16 bits.
				buf[j++] = (v << 16) | lo;
			}
			stateRow = buf;
		}

		// nextState: 541 pairs -> 4100 entries
		{
			int[] buf = new int[4100];
			i = 0;
			int j = 0;
			while (i < 1082) {
				int n = "".charAt(i++);
				// Subtracting one lets a stored 0 stand for the -1 no-transition marker.
				int v = "".charAt(i++) - 1;
				do {
					buf[j++] = v;
					n--;
				} while (n > 0);
			}
			nextState = buf;
		}

		errorMessages = new String[] {
			"", "", ""
		};

		// stateFlags: 59 pairs -> 121 entries
		{
			int[] buf = new int[121];
			i = 0;
			int j = 0;
			while (i < 118) {
				int n = "".charAt(i++);
				char v = "".charAt(i++);
				do {
					buf[j++] = v;
					n--;
				} while (n > 0);
			}
			stateFlags = buf;
		}
	}

	public final int nextToken() throws IOException {
		int fillLen = bufferFill;
		char[] buf = buffer;
		while (true) {
			int readStart = startPos;
			int readEnd = matchEnd;

			// advance the character offset past the previous token
			tokenStart += (readEnd - readStart);
			boolean lastWasCR = false;
			int len;
			// Works out whether the previous token ended in a CR. Any code point other than CR
			// clears the flag, including LF and the three other line separators.
			for (int scan = readStart; scan < readEnd; scan += len) {
				int cp = Character.codePointAt(buf, scan, readEnd);
				len = Character.charCount(cp);
				if (cp != 0x0085 && cp != 0x2028 && cp != 0x2029) {
					switch (cp) {
						case 0x000A:
							if (lastWasCR) {
								break;
							}
							continue;
						case 0x000D:
							lastWasCR = true;
							continue;
						default:
							break;
					}
				}
				lastWasCR = false;
			}

			// a trailing CR peeks at the following character
			if (lastWasCR) {
				// When a token ends in CR, the next character is loaded, refilling the buffer if
				// it lies beyond bufferFill.
				if (readEnd < fillLen) {
					char next = buf[readEnd];
				} else if (!eof) {
					boolean atEnd = refill();
					fillLen = bufferFill;
					readEnd = matchEnd;
					buf = buffer;
					if (!atEnd) {
						char next = buf[readEnd];
					}
				}
			}

			startPos = readEnd;
			currentPos = readEnd;
			// An accepting entry state allows an empty match; otherwise action -1 stands for no
			// match yet.
			int action = lexStateStart[lexicalState];
			state = action;
			int endPos;
			if ((stateFlags[action] & 1) == 1) {
				endPos = readEnd;
			} else {
				endPos = readEnd;
				action = -1;
			}
			int pos = readEnd;
			int ch;
			// character reading loop
			while (true) {
				if (pos >= fillLen) {
					if (eof) {
						ch = -1;
						break;
					}
					// refill shifts positions by startPos and may swap the array, so the positions
					// go into the fields first and are read back afterwards.
					currentPos = pos;
					matchEnd = endPos;
					boolean atEnd = refill();
					int current = currentPos;
					endPos = matchEnd;
					buf = buffer;
					fillLen = bufferFill;
					if (atEnd) {
						ch = -1;
						break;
					}
					ch = Character.codePointAt(buf, current, fillLen);
					pos = Character.charCount(ch) + current;
				} else {
					ch = Character.codePointAt(buf, pos, fillLen);
					pos = Character.charCount(ch) + pos;
				}
				int col = nextState[stateRow[this.state] + ((ch & 0xFF) == ch ? charClassLow[ch & 0xFF] : (charClassLow[(ch & 0xFF) | charClassHigh[ch >> 8]]))];
				// With no transition, the last accepting endPos and action stand; this is the
				// longest match.
				if (col == -1) {
					break;
				}
				state = col;
				int flags = stateFlags[col];
				if ((flags & 1) != 1) {
					continue;
				}
				endPos = pos;
				action = col;
				if ((flags & 8) == 8) {
					break;
				}
			}
			matchEnd = endPos;
			// handle EOF
			if (ch == -1 && startPos == currentPos) {
				eof = true;
				return 29;
			}
			// An action of -1 reaches default below and throws.
			if (action >= 0) {
				action = acceptAction[action];
			}
			switch (action) {
				case 1:
					return 9;
				case 2:
					return 8;
				case 3:
					return 27;
				case 4:
					return 28;
				case 5:
					lexicalState = 0;
					return 5;
				// Cases 6 and 7 break out and return 24, the generic token code.
				case 6:
					break;
				case 7: {
					// Case 7 needs at least two matched chars before matchEnd.
					char lastChar = buffer[matchEnd - 1];
					char secondLast = buffer[matchEnd - 2];
					if (lastChar == '-' && secondLast == '-') {
						lexicalState = 0;
						return 28;
					}
					break;
				}
				case 8:
					lexicalState = 24;
					return 20;
				case 9:
					lexicalState = 0;
					// Gives the last char back and scans again under the new lexical state. The
					// next pass adds the shortened length to tokenStart.
					pushBack(1);
					continue;
				case 10:
					lexicalState = 10;
					return 1;
				case 11:
					return 13;
				case 12:
					lexicalState = 12;
					return 27;
				case 13:
					lexicalState = 0;
					return 12;
				case 14:
					return 2;
				case 15:
					lexicalState = 14;
					pushBack(1);
					continue;
				case 16:
					lexicalState = 12;
					return 15;
				case 17:
					lexicalState = 16;
					return 16;
				case 18:
					lexicalState = 18;
					return 16;
				case 19:
					return 15;
				case 20:
					lexicalState = 12;
					return 17;
				case 21:
					lexicalState = 0;
					return 7;
				case 22:
					return 10;
				case 23:
					lexicalState = 4;
					return 24;
				case 24:
					lexicalState = 4;
					return 22;
				case 25:
					return 14;
				case 26:
					lexicalState = 6;
					// Gives back the whole match, so the next pass adds zero to tokenStart and
					// re-reads the same text in state 6.
					pushBack(endPos - startPos);
					continue;
				case 27:
					lexicalState = 20;
					return 6;
				case 28:
					lexicalState = 0;
					return 11;
				case 29:
					lexicalState = 4;
					return 21;
				case 30:
					return 26;
				case 31:
					lexicalState = 8;
					pushBack(endPos - startPos);
					continue;
				case 32:
					lexicalState = 0;
					return 19;
				case 33:
					lexicalState = 26;
					return 23;
				case 34:
					return 25;
				case 35:
					lexicalState = 4;
					return 18;
				case 36:
					return 1;
				case 37:
					lexicalState = 0;
					return 28;
				case 38:
					return 3;
				case 39:
					lexicalState = 2;
					return 4;
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 49:
				case 50:
				case 51:
				case 52:
				case 53:
				case 54:
				case 55:
				case 56:
				case 57:
				case 58:
				case 59:
				case 60:
				case 61:
				case 62:
				case 63:
				case 64:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 74:
				case 75:
				case 76:
				case 77:
				case 78:
					// matched text is skipped
					continue;
				default:
					throw new Error(errorMessages[1]);
			}
			return 24;
		}
	}

	public final int getOffset() {
		// Offset of the current token's end; for example tokenStart 10, startPos 3 and matchEnd 7
		// give 14.
		return matchEnd - startPos + (int) tokenStart;
	}

	public final void pushBack(int n) {
		int remaining = matchEnd - startPos;
		// n may not exceed the match length; for a 4-char match, n=5 throws.
		if (n <= remaining) {
			matchEnd -= n;
			return;
		}
		throw new Error(errorMessages[2]);
	}

	public final boolean refill() throws IOException {
		// try compact
		int start;
		// Moves the unread text and any held surrogate to index 0 and shifts every position by
		// startPos.
		if ((start = startPos) > 0) {
			bufferFill += carry;
			carry = 0;
			System.arraycopy(buffer, start, buffer, 0, bufferFill - start);
			bufferFill -= startPos;
			currentPos -= startPos;
			matchEnd -= startPos;
			startPos = 0;
		}
		// Doubles the array when there is no free space left to read into.
		if (currentPos >= buffer.length - carry) {
			char[] tmp = new char[buffer.length * 2];
			System.arraycopy(buffer, 0, tmp, 0, buffer.length);
			buffer = tmp;
			bufferFill += carry;
			carry = 0;
		}
		int numRead = reader.read(buffer, bufferFill, buffer.length - bufferFill);
		if (numRead == 0) {
			throw new IOException("");
		} else if (numRead > 0) {
			bufferFill += numRead;
			char highSurrogate = buffer[bufferFill - 1];
			if (Character.isHighSurrogate(highSurrogate)) {
				// This holds only when the read filled the buffer, so the trailing high surrogate
				// is held back through carry.
				if (numRead == buffer.length - bufferFill + numRead) {
					carry = 1;
					bufferFill--;
					return false;
				}
				// Otherwise one more char is read so the pair stays whole; if input ends there,
				// true is returned with the lone surrogate kept.
				int ch = reader.read();
				if (ch == -1)
					return true;
				buffer[bufferFill++] = (char) ch;
			}
			return false;
		}
		// A negative read count means the reader is exhausted.
		return true;
	}
}
