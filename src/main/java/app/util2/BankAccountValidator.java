/*
 * Single-method contract that takes account data, origin data and a regex string and returns a
 * boolean verdict.
 */
package app.util2;

public interface BankAccountValidator {
    boolean validate(String accountData, String originData, String regex);
}
