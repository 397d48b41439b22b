/*
 * Holds format rules for account, contact, address, credential and bank fields as precompiled
 * patterns in the companion object, which every instance shares. Each check depends only on its
 * arguments. The composite checks for address, password change and username pair build on the
 * single-field checks.
 */
package app.util2

import android.telephony.PhoneNumberUtils
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import org.seldenia.customerapp.model.Address

class FieldValidator {
    companion object {
        private val containsUppercase = Regex(".*[A-Z].*")
        private val containsLowercase = Regex(".*[a-z].*")
        private val containsDigit = Regex(".*\\d.*")
        /**
         * Anything other than an ASCII letter or digit counts, including spaces and accented
         * letters.
         */
        private val containsSpecialChar = Regex(".*[^a-zA-Z0-9].*")
        /**
         * Six to twelve characters drawn from word characters, dots and hyphens.
         */
        private val usernamePattern = Regex("^[\\w.-]{6,12}$")
        private val emailPattern: Pattern = PatternsCompat.EMAIL_ADDRESS
        private val phoneNumberPattern = Regex("^[0-9]{10}$")
        private val phoneNumberWithLeadingOnePattern = Regex("^[1][0-9]{10}$")
        private val tenDigitPattern = Regex("^[0-9]{10}$")
        private val zipCodePattern = Regex("^[0-9]{5}$")
        private val fourDigitPattern = Regex("^[0-9]{4}$")
        /**
         * Five to seventeen digits, with no separators.
         */
        private val bankAccountNumberPattern = Regex("^[0-9]{5,17}$")
        private val routingNumberPattern = Regex("^[0-9]{9}$")
        private val accountTypes = listOf("Checking", "Savings")
        /**
         * Matches one digit repeated throughout, such as 7777777777, through the backreference.
         */
        private val repeatedDigitPattern = Regex("^([0-9])\\1*$")
    }

    fun isValidAccountNumber(accountNumber: String): Boolean {
        return tenDigitPattern.matches(accountNumber)
    }

    fun isValidAddress(newAddress: Address): Boolean {
        return isNotBlank(newAddress.address) &&
            isNotBlank(newAddress.city) &&
            isNotBlank(newAddress.state) &&
            isValidZipCode(newAddress.zipCode)
    }

    fun isValidBankAccount(bankAccount: String): Boolean {
        return bankAccountNumberPattern.matches(bankAccount)
    }

    fun isValidEmail(emailAddress: String): Boolean {
        return emailPattern.matcher(emailAddress).matches()
    }

    fun isValidIdNumber(idNumber: String): Boolean {
        return fourDigitPattern.matches(idNumber)
    }

    fun isValidPassword(username: String, password: String): Boolean {
        // Adds one entry per character class present, so the size counts the classes that are met.
        val requirements = buildList {
            if (containsUppercase.containsMatchIn(password)) add(true)
            if (containsLowercase.containsMatchIn(password)) add(true)
            if (containsDigit.containsMatchIn(password)) add(true)
            if (containsSpecialChar.containsMatchIn(password)) add(true)
        }

        // For example, Abcd1234 has uppercase, lowercase and digits, which makes three classes, so
        // it passes unless it equals the username.
        return username != password && requirements.size >= 3
    }

    fun isValidPasswordChange(
        currentUsername: String,
        password: String,
        confirmPassword: String
    ): Boolean {
        // Both entries must be identical and meet the password rules for this username.
        return password == confirmPassword &&
            isValidPassword(currentUsername, password) &&
            isValidPassword(currentUsername, confirmPassword)
    }

    fun isValidPaymentType(paymentType: String): Boolean {
        return accountTypes.contains(paymentType)
    }

    fun isValidPhoneNumber(s: String?): Boolean {
        s ?: return false
        // Separators are removed first, so "(212) 555-0123" is checked as 2125550123.
        val phoneNumber = PhoneNumberUtils.stripSeparators(s)
        // Rejects a single repeated digit before any length check.
        if (repeatedDigitPattern.matches(phoneNumber)) return false
        // With a leading 1, eleven digits are required, as in 12125550123; otherwise exactly ten
        // are required.
        return if (phoneNumber.startsWith("1")) {
            phoneNumberWithLeadingOnePattern.matches(phoneNumber)
        } else {
            phoneNumberPattern.matches(phoneNumber)
        }
    }

    fun isNotBlank(value: String): Boolean {
        // Empty and whitespace-only strings both count as blank.
        return !value.isBlank()
    }

    fun isValidRoutingNumber(routingNumber: String): Boolean {
        return routingNumberPattern.matches(routingNumber)
    }

    fun isValidUsername(username: String): Boolean {
        return usernamePattern.matches(username)
    }

    fun isValidUsernamePair(username: String, confirmUsername: String): Boolean {
        return username == confirmUsername && isValidUsername(username) && isValidUsername(confirmUsername)
    }

    fun isValidZipCode(zipCode: String): Boolean {
        return zipCodePattern.matches(zipCode)
    }
}
