/*
 * Tutorial state: a gender defaulting to "female" and two flags that start false.
 */
package com.tortefen.network.model.tutorial

class TutorialData {
    var gender = "female"
    var doneBirthTutorial = false
    var doneGenderTutorial = false
}
