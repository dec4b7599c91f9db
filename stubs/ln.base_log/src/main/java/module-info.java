/**
 * Stand-in for the maker's module ln.base_log: ln.mail requires it but calls nothing of it.
 */
module ln.base_log {
}
