/**
 * Declares the mail module on top of JavaMail, activation and the base modules, opens it fully to
 * reflection and exports ln.mail.
 */
open module ln.mail {

	requires ln.base_data;
	requires ln.base_util;
	requires javax.mail;
	requires jakarta.activation;
	requires annotations;
	requires ln.xml;
	requires ln.base_log;
	
	exports ln.mail;
	
}
