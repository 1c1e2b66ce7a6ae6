/*
 * Drives the sign-up form through one reducer that takes the current ViewData and a SignUpAction
 * and returns a copy whose SignUpState tells the UI what just happened. Local rules for user name,
 * password and birth date run synchronously inside the reducer. Server checks and the join calls
 * are handed to bindStream as streams that end in a follow-up action (EmailValidationComplete,
 * UserNameValidationComplete, SignUpComplete or SignUpFailed), each with its own reducer branch.
 * Validate actions read the fields stored by the Modify actions, so input must be stored before it
 * is validated.
 */
package com.tortefen.android.feature.intro

import androidx.annotation.StringRes
import app.tracking.TrackerHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tortefen.android.analytics2.SignUp
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.Gender2
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.session.SessionManager
import com.tortefen.android.shared.utils.DeviceIdentifier
import com.tortefen.common.IdUtils
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.Credential
import com.tortefen.network.model.auth.JoinValidationResult
import com.tortefen.network.model.auth.ServiceTerm
import com.tortefen.network.model.auth.Validation
import com.tortefen.network.model.intro.JoinErrorBody
import com.tortefen.network.model.user.User
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import retrofit2.HttpException
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class SignUpViewModel(
  private val apiServiceManager: ApiServiceManager,
  private val loginManager: SessionManager
) : ActionViewModel<SignUpViewModel.SignUpAction, SignUpViewModel.ViewData>() {
  companion object {
    /**
     * Placed inside a regex character class by hasEnoughCharacterKinds; the backslashes keep the
     * hyphen and square brackets literal within the class instead of forming a range or closing
     * it.
     */
    private const val SET_OF_SYMBOL_CHARACTERS = "~!@#$%^&*()\\-_=+|{}\\[\\];:\"',./?<>"
  }

  /**
   * Each reducer branch returns a copy with state overwritten, so state holds only the latest
   * outcome, not a summary of the whole form.
   */
  data class ViewData(
    val state: SignUpState = SignUpState.INITIALIZED,
    val usingSnsAccount: Boolean = false,
    val type: AccountUserResult.Type = AccountUserResult.Type.TorteFen,
    val email: String = IdUtils.empty(),
    val userName: String = IdUtils.empty(),
    val password: String = IdUtils.empty(),
    val profileUrl: String = IdUtils.empty(),
    val gender: Gender2 = Gender2.NOT_APPLICABLE,
    val dateOfBirth: String = IdUtils.empty(),
    val errorMessage: String = IdUtils.empty(),
    @StringRes val errorMessageResId: Int = 0,
    val marketingAgreement: Boolean = false,
    val existCredentials: List<Credential> = emptyList()
  ) : SharedFeatureMarker

  /**
   * Some actions come from the user's input; the *Complete and SignUpFailed actions are built only
   * from the streams given to bindStream.
   */
  sealed class SignUpAction {
    data class InitWithSnsAccount(val snsAccount: AccountUserResult? = null) : SignUpAction()
    data class ModifyEmail(val email: String) : SignUpAction()
    data class ModifyUserName(val userName: String) : SignUpAction()
    data class ModifyPassword(val password: String) : SignUpAction()
    data class ModifyDateOfBirth(val dateOfBirth: String) : SignUpAction()
    data class ChangeGender(val gender: Gender2) : SignUpAction()
    data class ChangeMarketingAgreement(val marketingAgreement: Boolean) : SignUpAction()
    data class SignUpComplete(val user: User) : SignUpAction()
    data class SignUpFailed(val throwable: Throwable) : SignUpAction()
    data class EmailValidationComplete(val validation: JoinValidationResult): SignUpAction()
    data class UserNameValidationComplete(val validation: Validation): SignUpAction()
    data class ValidatePasswordRealtime(val password: String): SignUpAction()
    object ValidateEmail : SignUpAction()
    object ValidateUserName : SignUpAction()
    object ValidateDateOfBirth : SignUpAction()
    object ValidatePassword : SignUpAction()
    object SignUp : SignUpAction()
    object SignUpSocial : SignUpAction()
  }

  /**
   * The REAL_TIME password states come from ValidatePasswordRealtime and the others from
   * ValidatePassword, so the UI can tell a keystroke check from a submit check.
   */
  enum class SignUpState {
    INITIALIZED,
    INITIALIZED_WITH_SNS_ACCOUNT,
    VALIDATING_EMAIL_OF_SNS_ACCOUNT,

    EMAIL_MODIFIED,
    VALIDATING_EMAIL,
    EMAIL_IS_EMPTY,
    VALIDATION_RESULTED_IN_EMAIL_INVALID,
    VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS,
    VALIDATION_RESULTED_IN_EMAIL_AVAILABLE,

    USER_NAME_MODIFIED,
    VALIDATING_USER_NAME,
    USER_NAME_IS_EMPTY,
    USER_NAME_IS_TOO_SHORT,
    USER_NAME_IS_TOO_LONG,
    USER_NAME_IS_ALL_DIGIT,
    USER_NAME_DOES_NOT_MATCH_FORMAT,

    VALIDATION_RESULTED_IN_USER_NAME_INVALID,
    VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS,
    VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE,

    PASSWORD_MODIFIED,
    PASSWORD_IS_EMPTY,
    PASSWORD_IS_TOO_SHORT,
    PASSWORD_IS_TOO_SIMPLE,
    PASSWORD_VALID,

    PASSWORD_IS_EMPTY_REAL_TIME,
    PASSWORD_IS_TOO_SHORT_REAL_TIME,
    PASSWORD_IS_TOO_SIMPLE_REAL_TIME,
    PASSWORD_VALID_REAL_TIME,

    DATE_OF_BIRTH_MODIFIED,
    DATE_OF_BIRTH_INVALID,
    DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN,
    DATE_OF_BIRTH_SKIPPED,
    DATE_OF_BIRTH_VALID,
    DATE_OF_BIRTH_CLEARED,

    GENDER_SELECTED,
    MARKETING_AGREEMENT_SELECTED,

    SIGNING_UP,

    SIGN_UP_COMPLETE,
    SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID,
    SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL,
    SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME,
    SIGN_UP_FAILED_DUE_TO_INVALID_PASSWORD,

    ERROR_CANNOT_CONNECT_TO_SERVER,
    ERROR_ALREADY_SIGNED_UP_SNS_ACCOUNT,
    ERROR_NO_INTERNET
  }

  override fun createInitialViewData() = ViewData()

  override fun createReducer():
        (ViewData, SignUpAction) -> ViewData = { oldViewData, action ->
    when (action) {
      is SignUpAction.ValidateEmail -> {
        // isBlank also treats a whitespace-only address as empty, and no request is made in that
        // case.
        if (oldViewData.email.isBlank()) oldViewData.copy(state = SignUpState.EMAIL_IS_EMPTY)
        else {
          // A failed request becomes a default JoinValidationResult instead of an error, so a
          // completion action is still produced; which branch it reaches depends on that object's
          // default fields.
          bindStream(
            apiServiceManager.validateJoinEmail(oldViewData.email)
              .onErrorReturnItem(JoinValidationResult())
              .map(SignUpAction::EmailValidationComplete)
          )

          oldViewData.copy(state = SignUpState.VALIDATING_EMAIL)
        }
      }
      is SignUpAction.EmailValidationComplete -> {
        when {
          // An accepted address prefills userName with the text before its first '@', replacing
          // any name typed earlier.
          action.validation.valid -> oldViewData.copy(
            state = SignUpState.VALIDATION_RESULTED_IN_EMAIL_AVAILABLE,
            userName = extractLocalPart(oldViewData.email)
          )
          // An invalid address that comes back with credentials is treated as an existing account,
          // and those credentials are kept in existCredentials.
          action.validation.credentials.isNotEmpty() -> oldViewData.copy(
            state = SignUpState.VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS,
            existCredentials = action.validation.credentials
          )
          else -> oldViewData.copy(
            state = SignUpState.VALIDATION_RESULTED_IN_EMAIL_INVALID,
            errorMessage = action.validation.message ?: IdUtils.empty()
          )
        }
      }
      is SignUpAction.ValidateUserName -> {
        // The first failing rule wins, so order matters: "12" reports too short rather than all
        // digits, and "12345" reports all digits. The format regex accepts only lowercase letters,
        // digits, '-', '_' and '.', so "Abc" fails the format check. Length is counted in UTF-16
        // chars.
        when {
          oldViewData.userName.isBlank() -> oldViewData.copy(state = SignUpState.USER_NAME_IS_EMPTY)
          oldViewData.userName.length < 3 -> oldViewData.copy(state = SignUpState.USER_NAME_IS_TOO_SHORT)
          oldViewData.userName.length > 32 -> oldViewData.copy(state = SignUpState.USER_NAME_IS_TOO_LONG)
          Pattern.matches("\\d+", oldViewData.userName) -> oldViewData.copy(state = SignUpState.USER_NAME_IS_ALL_DIGIT)
          !Pattern.matches("^(?!\\d{3,32}$)[-_.a-z0-9]{3,32}$", oldViewData.userName) -> oldViewData.copy(
            state = SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT
          )
          else -> {
            // The server is asked only after every local rule passes; a failed request becomes a
            // default Validation, which the next branch reads as INVALID when its result is null.
            bindStream(
              this.apiServiceManager.validateUserName(oldViewData.userName)
                .onErrorReturnItem(Validation())
                .map(SignUpAction::UserNameValidationComplete)
            )

            oldViewData.copy(state = SignUpState.VALIDATING_USER_NAME)
          }
        }
      }
      is SignUpAction.UserNameValidationComplete -> {
        // The server string is upper-cased and matched to the enum name, so "already_exists" maps
        // to ALREADY_EXISTS. A null result becomes an empty string, and valueOf throws on it, as
        // it does on any unknown value; both fall back to INVALID.
        val result = try {
          Validation.Result.valueOf(action.validation.result?.uppercase() ?: IdUtils.empty())
        } catch (e: Exception) {
          Validation.Result.INVALID
        }
        // This when has no else branch, so these three are all the values of Validation.Result.
        when (result) {
          Validation.Result.NOT_FOUND -> oldViewData.copy(
            state = SignUpState.VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE
          )
          Validation.Result.ALREADY_EXISTS -> oldViewData.copy(
            state = SignUpState.VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS
          )
          Validation.Result.INVALID -> {
            oldViewData.copy(
              state = SignUpState.VALIDATION_RESULTED_IN_USER_NAME_INVALID,
              errorMessage = action.validation.reason ?: IdUtils.empty()
            )
          }
        }
      }

      is SignUpAction.ValidatePassword -> {
        // This checks the stored password at submit time: blank, then under 8 chars, then fewer
        // than two character kinds. "abcdefgh" is too simple and "abcdefg1" is valid.
        val signUpState = when {
          oldViewData.password.isBlank() -> SignUpState.PASSWORD_IS_EMPTY
          oldViewData.password.length < 8 -> SignUpState.PASSWORD_IS_TOO_SHORT
          !hasEnoughCharacterKinds(oldViewData.password) -> SignUpState.PASSWORD_IS_TOO_SIMPLE
          else -> SignUpState.PASSWORD_VALID
        }

        oldViewData.copy(state = signUpState)
      }
      is SignUpAction.ValidatePasswordRealtime -> {
        // Unlike ValidatePassword, this checks the password carried by the action and also stores
        // it, so each keystroke both updates and checks the field.
        val signUpState = when {
          action.password.isBlank() -> SignUpState.PASSWORD_IS_EMPTY_REAL_TIME
          action.password.length < 8 -> SignUpState.PASSWORD_IS_TOO_SHORT_REAL_TIME
          !hasEnoughCharacterKinds(action.password) -> SignUpState.PASSWORD_IS_TOO_SIMPLE_REAL_TIME
          else -> SignUpState.PASSWORD_VALID_REAL_TIME
        }

        oldViewData.copy(state = signUpState, password = action.password)
      }
      is SignUpAction.ValidateDateOfBirth -> {
        // A blank birth date counts as skipped, since the field is optional.
        if (oldViewData.dateOfBirth.isBlank()) oldViewData.copy(state = SignUpState.DATE_OF_BIRTH_SKIPPED)
        else {
          // isAtLeastFourteen returns false for any length other than 8, so a 7-char entry reports
          // UNDER_FOURTEEN, not INVALID. Only a parse failure, such as month 13 under the Korean
          // locale, reaches the catch; in other locales an 8-char value is not parsed at all and
          // passes.
          try {
            if (isAtLeastFourteen(oldViewData.dateOfBirth)) oldViewData.copy(state = SignUpState.DATE_OF_BIRTH_VALID)
            else oldViewData.copy(state = SignUpState.DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN)
          } catch (e: Exception) {
            oldViewData.copy(state = SignUpState.DATE_OF_BIRTH_INVALID)
          }
        }
      }

      is SignUpAction.ModifyEmail -> {
        oldViewData.copy(
          state = SignUpState.EMAIL_MODIFIED,
          email = action.email
        )
      }
      is SignUpAction.ModifyUserName -> {
        oldViewData.copy(
          state = SignUpState.USER_NAME_MODIFIED,
          userName = action.userName
        )
      }
      is SignUpAction.ModifyPassword -> {
        oldViewData.copy(
          state = SignUpState.PASSWORD_MODIFIED,
          password = action.password
        )
      }
      is SignUpAction.ModifyDateOfBirth -> {
        // The test is isEmpty, not isBlank, so whitespace becomes MODIFIED; a later
        // ValidateDateOfBirth then reports it as skipped.
        val newState =
          if (action.dateOfBirth.isEmpty()) SignUpState.DATE_OF_BIRTH_CLEARED
          else SignUpState.DATE_OF_BIRTH_MODIFIED

        oldViewData.copy(
          state = newState,
          dateOfBirth = action.dateOfBirth
        )
      }
      is SignUpAction.ChangeGender -> {
        oldViewData.copy(
          state = SignUpState.GENDER_SELECTED,
          gender = action.gender
        )
      }
      is SignUpAction.ChangeMarketingAgreement -> {
        oldViewData.copy(
          state = SignUpState.MARKETING_AGREEMENT_SELECTED,
          marketingAgreement = action.marketingAgreement
        )
      }
      is SignUpAction.SignUp -> {
        // The local checks are not run again here. The address goes only as profileEmail, with
        // email null, the user name doubles as the profile name, and the single password field
        // fills both password1 and password2. The map is typed to SignUpAction so that the
        // SignUpFailed value from onErrorReturn fits the same stream.
        bindStream(
          apiServiceManager.join(
              userName = oldViewData.userName,
              email = null,
              password1 = oldViewData.password,
              password2 = oldViewData.password,
              profileName = oldViewData.userName,
              profileEmail = oldViewData.email,
              gender = if (oldViewData.gender != Gender2.NOT_APPLICABLE) oldViewData.gender.name.lowercase() else null,
              birthday = formatDateOfBirth(oldViewData.dateOfBirth),
              deviceIdentifier = DeviceIdentifier.computeDeviceHash(),
              marketingAgreement = oldViewData.marketingAgreement
            )
            .map<SignUpAction>(SignUpAction::SignUpComplete)
            .onErrorReturn(SignUpAction::SignUpFailed)
        )

        oldViewData.copy(state = SignUpState.SIGNING_UP)
      }
      is SignUpAction.SignUpSocial -> {
        // joinSocial is requested only for forms filled by InitWithSnsAccount; the state still
        // becomes SIGNING_UP either way.
        if (oldViewData.usingSnsAccount) {
          bindStream(
            apiServiceManager.joinSocial(
                userName = oldViewData.userName,
                profileUrl = oldViewData.profileUrl,
                password1 = oldViewData.password,
                password2 = oldViewData.password,
                profileName = oldViewData.userName,
                profileEmail = oldViewData.email,
                gender = if (oldViewData.gender != Gender2.NOT_APPLICABLE) oldViewData.gender.name.lowercase() else null,
                birthday = formatDateOfBirth(oldViewData.dateOfBirth),
                deviceIdentifier = DeviceIdentifier.computeDeviceHash(),
                marketingAgreement = oldViewData.marketingAgreement
              )
              .map<SignUpAction>(SignUpAction::SignUpComplete)
              .onErrorReturn(SignUpAction::SignUpFailed)
          )
        }

        oldViewData.copy(state = SignUpState.SIGNING_UP)
      }
      is SignUpAction.SignUpComplete -> {
        // SNS sign-ups are tracked with the account type's rawValue; email sign-ups send no type.
        if(oldViewData.usingSnsAccount){
          TrackerHolder.eventTracker.track(SignUp(action.user.id, "SNS", oldViewData.type.rawValue))
        }
        else {
          TrackerHolder.eventTracker.track(SignUp(action.user.id, "Email"))
        }

        // The new user is stored in the session before the state changes to SIGN_UP_COMPLETE.
        loginManager.setUser(action.user)
        oldViewData.copy(state = SignUpState.SIGN_UP_COMPLETE)
      }
      is SignUpAction.SignUpFailed -> {
        // Any failure that is not an HttpException, such as an I/O error, is reported as
        // ERROR_NO_INTERNET.
        when (action.throwable) {
          is HttpException -> {
            when (action.throwable.code()) {
              // For 400 responses, field errors in the body are checked in a fixed order (email,
              // then username, then password), and the first non-blank one sets both the state and
              // errorMessage.
              NetworkErrors.HttpStatus.BadRequest.code -> {
                // Gson returns null for a null body, and a body that is not JSON is read as null too,
                // which is why every field access below uses a safe call.
                val errorBody = action.throwable.response()?.errorBody()?.string()
                val joinErrorMessage = try {
                  Gson().fromJson(errorBody, JoinErrorBody::class.java)
                } catch (e: JsonSyntaxException) {
                  null
                }

                if (!joinErrorMessage?.email.isNullOrBlank()) {
                  oldViewData.copy(
                    state = SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL,
                    errorMessage = joinErrorMessage?.email as String
                  )
                } else if (!joinErrorMessage?.username.isNullOrBlank()) {
                  oldViewData.copy(
                    state = SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME,
                    errorMessage = joinErrorMessage?.username as String
                  )
                } else if (!joinErrorMessage?.password.isNullOrBlank()) {
                  oldViewData.copy(
                    state = SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_PASSWORD,
                    errorMessage = joinErrorMessage?.password as String
                  )
                } else oldViewData.copy(state = SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID)
              }
              else -> {
                // 401, 403 and any unlisted code all map to ERROR_CANNOT_CONNECT_TO_SERVER; only
                // 409 maps to the already-signed-up SNS state.
                val newState = when (action.throwable.code()) {
                  NetworkErrors.HttpStatus.Unauthorized.code,
                  NetworkErrors.HttpStatus.Forbidden.code -> {
                    SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER
                  }
                  NetworkErrors.HttpStatus.Conflict.code -> {
                    SignUpState.ERROR_ALREADY_SIGNED_UP_SNS_ACCOUNT
                  }
                  else -> SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER
                }
                oldViewData.copy(state = newState)
              }
            }
          }
          else -> oldViewData.copy(state = SignUpState.ERROR_NO_INTERNET)
        }
      }
      is SignUpAction.InitWithSnsAccount -> {
        // A null account still marks the form as SNS, with the TorteFen type and empty fields.
        val type = action.snsAccount?.type ?: AccountUserResult.Type.TorteFen
        // Missing SNS fields become empty strings, so later blank checks treat them as not yet
        // entered.
        val email = action.snsAccount?.email ?: IdUtils.empty()
        val profileUrl = action.snsAccount?.profileUrl ?: IdUtils.empty()
        // The nullable gender string is mapped by Gender2.fromString.
        val gender = Gender2.fromString(action.snsAccount?.gender)
        val dateOfBirth = action.snsAccount?.birthday ?: IdUtils.empty()
        // A random UUID without its hyphens gives 32 hex chars. It serves as the password, since
        // the SNS user never types one.
        val generateSecurePassword = UUID.randomUUID().toString().replace("-", IdUtils.empty())
        val localPart = extractLocalPart(email)

        oldViewData.copy(
          state = SignUpState.INITIALIZED_WITH_SNS_ACCOUNT,
          usingSnsAccount = true,
          type = type,
          email = email,
          userName = localPart,
          password = generateSecurePassword,
          profileUrl = profileUrl,
          gender = gender,
          dateOfBirth = dateOfBirth,
          marketingAgreement = action.snsAccount?.allowedTerms?.contains(ServiceTerm.MARKETING_PUSH_OPT_IN)
            ?: false
        )
      }
      else -> oldViewData
    }
  }

  // The minimum age check only applies to the Korean locale.
  private fun isAtLeastFourteen(dateOfBirth: String): Boolean {
    // The length check comes before the locale check, so a value that is not 8 chars fails in
    // every locale.
    if (dateOfBirth.length != 8) return false
    if (Locale.getDefault().language != "ko") return true

    // LocalDate.parse throws on dates that do not exist, and ValidateDateOfBirth catches that and
    // reports DATE_OF_BIRTH_INVALID.
    val dateFormat = DateTimeFormat.forPattern("yyyyMMdd")
    val localDate = LocalDate.parse(dateOfBirth, dateFormat)
    val fourteenYearsAgo = LocalDate.now().minusYears(14)
    // The equality check lets a user whose fourteenth birthday is today pass.
    return localDate.isBefore(fourteenYearsAgo) || localDate.isEqual(fourteenYearsAgo)
  }

  private fun extractLocalPart(email: String): String {
    // split always returns at least one element, so this yields the text before the first '@', the
    // whole string when there is none, or empty for empty input.
    return email.split("@").getOrNull(0) ?: IdUtils.empty()
  }

  private fun formatDateOfBirth(dateOfBirth: String): String {
    // A skipped birth date is sent to the server as an empty string.
    if(dateOfBirth.isBlank()) return IdUtils.empty()

    return try {
      // Converts yyyyMMdd to an ISO date such as "2000-01-31" from "20000131". Any parse failure
      // is caught and today's date is sent instead.
      ISODateTimeFormat.date().print(DateTime.parse(dateOfBirth, DateTimeFormat.forPattern("yyyyMMdd")))
    } catch (ignored: Throwable) {
      ISODateTimeFormat.date().print(DateTime())
    }
  }

  private fun hasEnoughCharacterKinds(password: String): Boolean {
    // Only ASCII letters, ASCII digits and the listed symbols count toward a kind; spaces and
    // non-ASCII letters count toward none.
    val hasSymbol = password.contains("[$SET_OF_SYMBOL_CHARACTERS]+".toRegex())
    val hasNumber = password.contains("[0-9]+".toRegex())
    val hasAlphabet = password.contains("[a-zA-Z]+".toRegex())

    // Two of the three kinds are needed: "password1" has letters and digits and passes, while
    // "password" has letters only and fails.
    val numberOfCharacterKinds = listOf(hasSymbol, hasNumber, hasAlphabet).count { it }
    return (numberOfCharacterKinds >= 2)
  }
}
