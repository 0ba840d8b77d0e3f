/*
 * Whether a board signal offers something (HAVE) or asks for it (NEED).
 */
package mu.lakazagri.signal

enum class SignalSide { HAVE, NEED }
