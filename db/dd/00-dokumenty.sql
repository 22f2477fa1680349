-- Additional documents database: the content of the documents listed in the main database.
-- KOMPRESJA = 1 marks content stored in the STR format that pl.com.talnevik.Paker.decompression reads.

CREATE TABLE DOKUMENTY (
    ID_DOKUMENT INTEGER NOT NULL PRIMARY KEY,
    NAZWA VARCHAR(255),
    TRESC BLOB SUB_TYPE BINARY,
    KOMPRESJA SMALLINT DEFAULT 0 NOT NULL
);
