/*
 * An empty Serializable class: it declares no fields or methods, so its instances carry no state.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class MiesObr implements Serializable {
}
