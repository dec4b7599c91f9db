/*
 * Stand-in for the maker's ln.base_util.LNStringTokenizer: only what ln.mail calls.
 */
package ln.base_util;

import java.util.StringTokenizer;

/**
 * Splits a text at any of the delimiter characters, as StringTokenizer does.
 */
public class LNStringTokenizer {

	private final StringTokenizer tokenizer;
	
	public LNStringTokenizer(String text, String delimiters) {
		this.tokenizer = new StringTokenizer(text, delimiters);
	}
	
	public boolean hasMoreTokens() {
		return this.tokenizer.hasMoreTokens();
	}
	
	public String nextToken() {
		return this.tokenizer.nextToken();
	}
	
}
