/*
 * Declares an empty interface that a type implements only to be marked.
 */
package app.word.listener

interface WordSessionMarker {}
