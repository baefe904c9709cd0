/*
 * Marker type: passing an instance as options makes LoginConfig set neither listener nor callback.
 */
package app.login

interface LoginOptions
