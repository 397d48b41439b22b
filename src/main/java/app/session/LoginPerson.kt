/*
 * Spreads one flat list of session fields over a Person and a User, both built at construction.
 * personId, userName, firstName and lastName go to both; emailAddress goes only to the person and
 * email only to the user.
 */
package app.session

import app.model.User
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person

/**
 * The user of a session together with its person; handled is set when the user has no linked
 * person yet.
 */
class LoginPerson(personId: String,
                  userId: String,
                  type: String,
                  emailAddress: String,
                  address: String,
                  addressDetails: String?,
                  lifeSupport: String,
                  city: String,
                  state: String,
                  zipCode: String,
                  country: String,
                  accounts: List<String>,
                  phoneNumbers: List<Person.Phone>,
                  characteristics: List<Characteristic>,
                  name: String,
                  firstName: String,
                  lastName: String,
                  userName: String,
                  email: String) {

    /**
     * Person takes lifeSupport after country, not after addressDetails as this constructor does,
     * so reordering these arguments needs care.
     */
    val person = Person(personId, type, emailAddress, address, addressDetails, city, state, zipCode,
        country, lifeSupport, accounts, phoneNumbers, characteristics, name, firstName, lastName,
        userName)

    /**
     * The sixth argument is always null here.
     */
    val user = User(userId, email, userName, firstName, lastName, null, personId)

    var handled = false
}
