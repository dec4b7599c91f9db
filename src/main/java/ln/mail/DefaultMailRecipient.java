/*
 * Holds one mail address with an optional display name and a recipient kind taken from the
 * MailRecipient constants, using TO when no kind is given. The static factory splits a
 * semicolon-separated string into TO recipients, one per token.
 */
package ln.mail;

import java.util.LinkedList;
import java.util.List;

import ln.base_util.LNStringTokenizer;

import org.jetbrains.annotations.Nullable;

/**
 * A recipient of a mail message
 */
public class DefaultMailRecipient implements MailRecipient {

	private String email;
	/**
	 * Left null by the constructors that take no personal name.
	 */
	private @Nullable String personalName;
	private byte recipientType;
	
	public DefaultMailRecipient(String email) {
		this.email = email;
		this.recipientType = TO;
	}
		
	public static List<DefaultMailRecipient> createRecipientsLinkedList(String recipients) {
		LNStringTokenizer tok = new LNStringTokenizer(recipients, ";");
		List<DefaultMailRecipient> recipientsList = new LinkedList<DefaultMailRecipient>();
		
		while(tok.hasMoreTokens())
			recipientsList.add(new DefaultMailRecipient(tok.nextToken()));
		return recipientsList;
	}
	
	public DefaultMailRecipient(String email, String personalName) {
		this.email = email;
		this.personalName = personalName;
		this.recipientType = TO;
	}

	public DefaultMailRecipient(String email, byte recipientType) {
		this.email = email;
		this.recipientType = recipientType;
	}

	public DefaultMailRecipient(String email, String personalName, byte recipientType) {
		this.email = email;
		this.personalName = personalName;
		this.recipientType = recipientType;
	}

	@Override
	public String getEmail() {
		return this.email;
	}

	@Override
	public @Nullable String getPersonalName() {
		return this.personalName;
	}

	@Override
	public byte getRecipientType() {
		return this.recipientType;
	}
}
