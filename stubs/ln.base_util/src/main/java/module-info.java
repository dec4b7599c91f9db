/**
 * Stand-in for the maker's module ln.base_util: only what ln.mail calls.
 */
module ln.base_util {
	
	exports ln.base_util;
	
}
