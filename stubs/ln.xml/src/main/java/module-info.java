/**
 * Stand-in for the maker's module ln.xml: ln.mail requires it but calls nothing of it.
 */
module ln.xml {
}
