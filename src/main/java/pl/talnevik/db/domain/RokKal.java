/*
 * Declares a serializable type with no fields or methods of its own.
 */
package pl.talnevik.db.domain;

public class RokKal implements java.io.Serializable {

}
