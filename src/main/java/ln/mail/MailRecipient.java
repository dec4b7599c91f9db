/*
 * Describes one recipient: its address, an optional display name and its kind, given by the byte
 * constants TO, CC or BCC.
 */
package ln.mail;

import org.jetbrains.annotations.Nullable;

/**
 * A recipient of a mail message
 */
public interface MailRecipient {

	public static final byte TO = 1;
	public static final byte CC = 2;
	public static final byte BCC = 3;
	
	public String getEmail();
	public @Nullable String getPersonalName();
	public byte getRecipientType();
}
