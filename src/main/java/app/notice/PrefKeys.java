/*
 * Shared constants; PrefWriter.clearValue stores EMPTY_VALUE in place of a value.
 */
package app.notice;

class PrefKeys {
    static final String ID_KEY = "id";

    static final String EMPTY_VALUE = "--";

    static final int DEFAULT_VALUE = 0;
}
