/*
 * Tests MailAccountConfig in two ways. It checks that the text form, Key:Value pairs each closed
 * by '|', fills the getters. It also checks that validate throws an LNIOException carrying the
 * German message of the first check that fails.
 */
package ln.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ln.base_data.exception.LNIOException;
import ln.base_data.text.Password;

import org.junit.jupiter.api.Test;

class MailAccountConfigTest {

	@Test
	void readsTheValuesFromTheText() throws Exception {
		MailAccountConfig config = new MailAccountConfig("Host:smtp.x.de|Port:587|From:a@x.de|NeedsAuthentication:TRUE|AuthenticationUsername:anna|AuthenticationPassword:geheim|");
		assertEquals("smtp.x.de", config.getHost());
		assertEquals(587, config.getPort());
		assertEquals("a@x.de", config.getFrom());
		assertTrue(config.isNeedsAuthentication());
		assertEquals("anna", config.getAuthenticationUserName());
		assertEquals("geheim", config.getAuthenticationPassword().stringValue());
		config.validate();
	}

	/**
	 * Where possible each case breaks more than one rule, which fixes the order of the checks:
	 * host, then from address, then port, then password, then username. Both an empty and a NIL
	 * password count as missing, and a blank username fails. With authentication off, neither
	 * username nor password is checked, and the deactivated config also passes.
	 */
	@Test
	void validateReportsTheFirstFailingCheck() throws Exception {
		assertFails("Bitte geben Sie einen SMTP-Server an!", config(" ", 25, "", true, "anna", Password.valueOf("")));
		assertFails("'a@b@x.de' ist keine gültige E-Mail-Adresse. Bitte überprüfen Sie Ihre Eingabe!", config("smtp.x.de", 0, "a@b@x.de", true, "", Password.NIL));
		assertFails("Bitte geben Sie einen Port zwischen 1 und 65535 an!", config("smtp.x.de", 65536, "a@x.de", true, "", Password.NIL));
		assertFails("Bitte geben Sie ein Kennwort an!", config("smtp.x.de", 25, "a@x.de", true, "", Password.valueOf("")));
		assertFails("Bitte geben Sie ein Kennwort an!", config("smtp.x.de", 25, "a@x.de", true, "anna", Password.NIL));
		assertFails("Bitte geben Sie einen Benutzernamen an!", config("smtp.x.de", 25, "a@x.de", true, " ", Password.valueOf("geheim")));
		config("smtp.x.de", 25, "a@x.de", false, "", Password.NIL).validate();
		MailAccountConfig.getDeactivatedAccountConfig().validate();
	}

	private static MailAccountConfig config(String host, int port, String from, boolean needsAuthentication, String username, Password password) {
		// The first and last boolean arguments are always true here; only host, port, address and
		// the authentication fields vary.
		return new MailAccountConfig(true, host, port, from, needsAuthentication, username, password, true);
	}

	private static void assertFails(String message, MailAccountConfig config) {
		assertEquals(message, assertThrows(LNIOException.class, config::validate).getMessage());
	}

}
