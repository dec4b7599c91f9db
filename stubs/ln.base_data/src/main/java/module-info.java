/**
 * Stand-in for the maker's module ln.base_data: only what ln.mail calls.
 */
module ln.base_data {
	
	exports ln.base_data.exception;
	exports ln.base_data.i18n;
	exports ln.base_data.text;
	
}
