/*
 * Names the pending change a record carries; QuizToAnswer_Table stores the constant name as text.
 */
package br.com.ixtatra.ais.model;

public enum SyncOperation {
    INSERT,
    UPDATE,
    DELETE
}
