/*
 * Holds the SMTP settings of one account as immutable values: whether sending is enabled, host,
 * port, sender, whether login is needed with its user name and password, and whether STARTTLS is
 * used. A config comes from the full constructor, from a pipe-delimited key string, or as a
 * deactivated default. validate checks the fields only when the account is activated and throws an
 * LNIOException carrying a German UI message for the first rule broken.
 */
package ln.mail;

import java.io.IOException;
import java.io.Serializable;

import ln.base_data.exception.LNIOException;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Password;
import ln.base_data.text.Text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The mail configuration of an user
 */
public class MailAccountConfig implements Serializable {
	
	/**
	 * Port 25 and STARTTLS are set, but activated is false, so validate accepts the empty host and
	 * sender.
	 */
	public static MailAccountConfig getDeactivatedAccountConfig() {
		return new MailAccountConfig(false, "", 25, "", false, "", Password.NIL, true);
	}
	
	private final boolean activated;
	private final String host;
	private final String from;
	private final int port;
	private final boolean needsAuthentication;
	private final String authenticationUsername;
	private final Password password;
	private final boolean useStartTLS;
	
	private static final String SEPARATOR = "|";
	
	/**
	 * Parses strings such as
	 * "Host:smtp.x|Port:587|From:a@x|NeedsAuthentication:true|AuthenticationUsername:a|AuthenticationPassword:p|";
	 * each value runs from just after its key up to the next "|", so every key, the last one
	 * included, needs a following separator, while the keys may come in any order.
	 */
	public MailAccountConfig(String authDataString) {
		// Configs parsed from a string are activated and use STARTTLS, since the string carries no
		// key for either.
		this.activated = true;
		this.useStartTLS = true;
		String hostSearch = "Host:";
		String portSearch = "Port:";
		String fromSearch = "From:";
		String needsAuthenticationSearch = "NeedsAuthentication:";
		String authenticationUsernameSearch = "AuthenticationUsername:";
		String authenticationPasswordSearch = "AuthenticationPassword:";
		String portString;
		int valueStart;

		valueStart = authDataString.indexOf(hostSearch) + hostSearch.length();
		this.host = authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart));

		valueStart = authDataString.indexOf(portSearch) + portSearch.length();
		portString = authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart));
		// Throws NumberFormatException when the port text is not a plain decimal integer, for
		// example "587 " with a trailing space.
		this.port = Integer.parseInt(portString);
		
		valueStart = authDataString.indexOf(fromSearch) + fromSearch.length();
		this.from = authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart));
		
		valueStart = authDataString.indexOf(needsAuthenticationSearch) + needsAuthenticationSearch.length();
		// Boolean.valueOf yields true only for "true" in any letter case; other text, such as
		// "yes", gives false.
		this.needsAuthentication = Boolean.valueOf(authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart)));
		
		valueStart = authDataString.indexOf(authenticationUsernameSearch) + authenticationUsernameSearch.length();
		this.authenticationUsername = authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart));
		
		valueStart = authDataString.indexOf(authenticationPasswordSearch) + authenticationPasswordSearch.length();
		this.password = Password.valueOf(authDataString.substring(valueStart, authDataString.indexOf(SEPARATOR, valueStart)));
	}
	
	public MailAccountConfig(
			boolean activated,
			String host, 
			int port, 
			String from, 
			boolean needsAuthentication, 
			String authenticationUserName, 
			Password password,
			boolean useStartTLS) {
		this.activated = activated;
		this.host = host;
		this.port = port;
		this.from = from;
		this.needsAuthentication = needsAuthentication;
		this.authenticationUsername = authenticationUserName;
		this.password = password;
		this.useStartTLS = useStartTLS;
	}
	
	public boolean isActivated() {
		return activated;
	}
	
	public String getHost() {
		return this.host;
	}
	
	public int getPort() {
		return this.port;
	}
	
	public @Nullable String getFrom() {
		return this.from;
	}
	
	public boolean isNeedsAuthentication() {
		return this.needsAuthentication;
	}
	
	public String getAuthenticationUserName() {
		return this.authenticationUsername;
	}
	
	public @NotNull Password getAuthenticationPassword() {
		return this.password;
	}
	
	public boolean isUseStartTLS() {
		return this.useStartTLS;
	}
	
	/**
	 * Checks run in order: host, sender present, sender address format, port range, then password
	 * and user name when login is needed; the first failure ends the check. A deactivated config
	 * passes without any check.
	 */
	public void validate() throws IOException {
		if (this.activated) {
			if (!(this.host != null && this.host.trim().length() != 0))
				throw new LNIOException(UIText.DE("Bitte geben Sie einen SMTP-Server an!"));
			if (!(this.from != null && this.from.trim().length() != 0))
				throw new LNIOException(UIText.DE("Bitte geben Sie einen Absender an!"));
			else if (!MailUtil.isValidMailAddress(this.from))
				throw new LNIOException(UIText.textDE("'%1' ist keine gültige E-Mail-Adresse. Bitte überprüfen Sie Ihre Eingabe!").param("%1", Text.safeValueOf(this.from)).build());
			// Port 0 or 70000 is rejected; 1 through 65535 passes.
			if (!(this.port >= 1 && this.port <= 65535))
				throw new LNIOException(UIText.DE("Bitte geben Sie einen Port zwischen 1 und 65535 an!"));
			if (this.needsAuthentication) {
				// A NIL password counts as missing, as does an empty one.
				if (this.password.isNIL() || this.password.stringValue().isEmpty())
					throw new LNIOException(UIText.DE("Bitte geben Sie ein Kennwort an!"));
				if (!(this.authenticationUsername != null && this.authenticationUsername.trim().length() != 0))
					throw new LNIOException(UIText.DE("Bitte geben Sie einen Benutzernamen an!"));
			}
		}
	}

	@Override
	public String toString() {
		// Only sender, host and port are included; the user name and password are left out of the
		// text.
		return "from=" + from + ";host=" + host + ";port=" + port;
	}
	
}
