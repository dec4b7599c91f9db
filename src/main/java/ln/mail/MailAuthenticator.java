/*
 * Supplies a fixed user name and password to a JavaMail session whenever it asks for login
 * credentials.
 */
package ln.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

import ln.base_data.text.Password;

/**
 * The authenticator that provides login credentials for an user
 */
public class MailAuthenticator extends Authenticator {

	private String username;
	private Password password;
	
	public MailAuthenticator(String username, Password password) {
		this.username = username;
		this.password = password;
	}
	
    /**
     * Called by JavaMail when the server requires authentication; the Password is turned into
     * plain text only here.
     */
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(this.username, this.password.stringValue());
    }
}
