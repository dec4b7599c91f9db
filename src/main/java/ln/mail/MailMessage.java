/*
 * Collects a subject, recipients and ordered body parts for one outgoing message, plus a flag for
 * alternative content and an optional callback. Recipients and parts are added through its methods
 * and handed out as read-only lists; whoever sends the message calls wasSent afterwards to notify
 * the callback.
 */
package ln.mail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A simple mail message
 */
public class MailMessage {

	public interface MailMessageCallback {
		public void wasSent(MailMessage mailMessage);
	}
	
	private MailMessageCallback callback;
	private String subject;
    /**
     * Fixed at construction; the one-argument constructor sets it to false.
     */
    private final boolean alternative;
    private final List<MailPart> parts = new ArrayList<MailPart>();
    private final List<MailRecipient> recipients = new ArrayList<MailRecipient>();

    public MailMessage(String subject) {
    	this(subject, false);
    }
    
    public void setMailMessageCallback(MailMessageCallback callback) {
    	this.callback = callback;
    }
    
	public MailMessage(String subject, boolean alternative) {
		this.subject = subject;
        this.alternative = alternative;
	}

	public void addRecipient(MailRecipient recipient) {
		this.recipients.add(recipient);
	}

	public void addRecipients(Collection<? extends MailRecipient> recipients) {
		this.recipients.addAll(recipients);
	}
	
	/**
	 * Replaces all current recipients; calling it with no arguments leaves the list empty.
	 */
	public void setRecipients(MailRecipient... recipients) {
		this.recipients.clear();
		this.addRecipients(Arrays.asList(recipients));
	}
	
	public void addMailPart(MailPart mailPart) {
		this.parts.add(mailPart);
	}
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public boolean isAlternative() {
		return this.alternative;
	}

	/**
	 * The view reflects later additions but rejects changes made through it.
	 */
	public List<MailPart> getMailParts() {
		return Collections.unmodifiableList(this.parts);
	}

	public List<MailRecipient> getRecipients() {
		return Collections.unmodifiableList(this.recipients);
	}
	
	/**
	 * Does nothing when no callback has been set.
	 */
	public void wasSent() {
		if (this.callback != null) {
			this.callback.wasSent(this);
		}
	}
	
}
