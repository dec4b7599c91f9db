/*
 * Stand-in for the maker's ln.base_data.exception.LNIOException: only what ln.mail calls.
 */
package ln.base_data.exception;

import java.io.IOException;

import ln.base_data.i18n.UIText;

/**
 * An IOException whose message is a text for the user.
 */
public class LNIOException extends IOException {

	private static final long serialVersionUID = 1L;

	public LNIOException(UIText text) {
		super(text.toString());
	}
	
}
