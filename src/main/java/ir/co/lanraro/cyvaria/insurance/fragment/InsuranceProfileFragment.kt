/*
 * Collects an insurance applicant's first name, last name, national code, mobile number and birth
 * date, and passes each change to a validation view model. Each of the four text watchers and the
 * date picker callback builds a Person from the current contents of all four fields plus the held
 * birth date. It sends that Person through submitProfile to InsuranceUserProfileImpl together with
 * the activity-scoped InsuranceViewModel. Validation results return as LiveData that show or hide
 * the per-field error labels. The activity-scoped model must be fetched in onCreate before
 * onViewCreated, onResume and onDestroy write its stepper and flag values, and a picked birth date
 * survives recreation through the saved state bundle.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.charge.core.PersianCalendar.PersianDate
import app.insurance.dto.Stepper
import app.payment.request.BirthDate
import app.payment.request.Person
import app.calendar.util.CalendarUtilKt.toGregorianString
import app.ui.binding.InsuranceUserProfileBinding
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceUserProfileImpl
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.ui.main.ActMain
import ir.cyvaria.libcore.utils.widget.LastNameWatcher
import ir.cyvaria.libcore.utils.widget.NationalCodeWatcher
import ir.cyvaria.libcore.utils.widget.PhoneNumberWatcher
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import org.lanraro.cyvaria.app.R

class InsuranceProfileFragment : Fragment() {
    /**
     * Assigned in onCreate; onResume and onDestroy use it without an initialization check, so it
     * must be set before either runs.
     */
    private lateinit var insuranceViewModel: InsuranceViewModel
    /**
     * Scoped to this fragment, so its validation LiveData lives and dies with the fragment rather
     * than the activity.
     */
    private val viewModel by viewModels<InsuranceUserProfileImpl>()

    /**
     * Written only by the date picker callback; the text watchers submit fresh Person objects
     * without storing them here.
     */
    private var profileForm: Person? = null
    /**
     * Null until a date is picked or restored; after the picker returns null it holds
     * BirthDate(null, null), and every Person built afterwards carries that.
     */
    private var identity: BirthDate? = null

    private var _binding: InsuranceUserProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The -1 values mark "no date yet": formatBirthDate returns an empty string when day is -1,
     * and this value is also handed to the picker as its starting date.
     */
    private var birthDate: PersianDate = PersianDate(-1, -1, -1)
    /**
     * Gregorian string of birthDate; stays empty until a date is picked or restored.
     */
    var birthDateText: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching through requireActivity gives the same instance to every fragment of this
        // activity, which is how the stepper and flag values are shared.
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
        if (this::insuranceViewModel.isInitialized) {
            insuranceViewModel.statusFlag.value = false
        }
        // A date picked before the fragment was recreated is restored with its Gregorian form.
        savedInstanceState?.getIntArray(BIRTH_DATE_KEY)?.let {
            // Index order year, month, day matches the array written in onSaveInstanceState.
            birthDate = PersianDate(it[0], it[1], it[2])
            birthDateText = toGregorianString(birthDate)
            identity = BirthDate(birthDate, birthDateText)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a date still chosen is kept; a cleared one leaves identity without a date.
        identity?.yearMonthDate?.let { outState.putIntArray(BIRTH_DATE_KEY, intArrayOf(it.year, it.month, it.day)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = InsuranceUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again for each new view.
        observeValidation()

        if (this::insuranceViewModel.isInitialized) {
            // Posts step code 10 as pending; onDestroy later posts the same code as completed.
            insuranceViewModel.pendingItems.value = Stepper(FROM_STEPPER_CODE)
        }

        fixGravityForOldSdk()

        // The same LastNameWatcher type serves the first name field; its callback receives the new
        // first name, while the other three values are read from the views at that moment, so each
        // submission reflects the whole form.
        binding.firstNameEdit.addTextChangedListener(LastNameWatcher { name: String ->
            val family = binding.lastNameEdit.text.toString()
            val nationalCode = binding.nationalCodeEdit.text.toString()
            val mobileNumber = binding.phoneNumberEdit.text.toString()

            submitProfile(
                Person(
                    name,
                    family,
                    nationalCode,
                    mobileNumber,
                    identity
                )
            )
        })

        // The empty-field message appears only when focus leaves an empty field; it is hidden
        // again by the validation observers once the view model reports the value as valid.
        binding.firstNameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.firstNameEdit.text.isNullOrEmpty()) {
                setTextAndShow(binding.nameError, R.string.error_empty_insurance_name_profile)
            }
        }

        binding.lastNameEdit.addTextChangedListener(LastNameWatcher { family: String ->
            val name = binding.firstNameEdit.text.toString()
            val nationalCode = binding.nationalCodeEdit.text.toString()
            val mobileNumber = binding.phoneNumberEdit.text.toString()

            submitProfile(
                Person(
                    name,
                    family,
                    nationalCode,
                    mobileNumber,
                    identity
                )
            )
        })

        binding.lastNameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.lastNameEdit.text.isNullOrEmpty()) {
                setTextAndShow(binding.lastNameError, R.string.error_empty_insurance_last_name_profile)
            }
        }

        // NationalCodeWatcher receives the EditText itself as well as the callback that gets the
        // national code.
        binding.nationalCodeEdit.addTextChangedListener(
            NationalCodeWatcher(binding.nationalCodeEdit) { nationalCode ->
            val name = binding.firstNameEdit.text.toString()
            val family = binding.lastNameEdit.text.toString()
            val mobileNumber = binding.phoneNumberEdit.text.toString()

            submitProfile(
                Person(
                    name,
                    family,
                    nationalCode,
                    mobileNumber,
                    identity
                )
            )
        })
        binding.nationalCodeEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.nationalCodeEdit.text.isNullOrEmpty()) {
                setTextAndShow(binding.nationalCodeError, R.string.error_empty_national_code)
            }
        }

        // PhoneNumberWatcher likewise receives the EditText; its callback gets the mobile number
        // and rebuilds the Person the same way.
        binding.phoneNumberEdit.addTextChangedListener(
            PhoneNumberWatcher(binding.phoneNumberEdit)
        { mobileNumber ->
            val name = binding.firstNameEdit.text.toString()
            val family = binding.lastNameEdit.text.toString()
            val nationalCode = binding.nationalCodeEdit.text.toString()

            submitProfile(
                Person(
                    name,
                    family,
                    nationalCode,
                    mobileNumber,
                    identity
                )
            )
        })
        binding.phoneNumberEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.phoneNumberEdit.text.isNullOrEmpty()) {
                setTextAndShow(binding.phoneNumberError, R.string.error_empty_phone_number)
            }
        }

        // Touching the birth date field opens the date picker dialog
        binding.birthDateEdit.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                (activity as ActMain).dialogManager.showLiveSelectDialog(
                    activity as BaseActivity,
                    birthDate,
                    this
                ) {
                    // A null result clears the date; a non-null result is a pair whose second
                    // element is the chosen PersianDate.
                    if (it != null) {
                        birthDate = it.second
                        // The Gregorian text is built from a new PersianDate made from the chosen
                        // year, month and day.
                        birthDateText =
                            toGregorianString(PersianDate(
                                birthDate.year,
                                birthDate.month,
                                birthDate.day
                            ))
                        identity = BirthDate(
                            birthDate,
                            birthDateText
                        )

                        val name = binding.firstNameEdit.text.toString()
                        val family = binding.lastNameEdit.text.toString()
                        val nationalCode = binding.nationalCodeEdit.text.toString()
                        val mobileNumber = binding.phoneNumberEdit.text.toString()

                        // Unlike the text watchers, this path keeps the built Person in
                        // profileForm before submitting it.
                        profileForm = Person(
                            name,
                            family,
                            nationalCode,
                            mobileNumber,
                            identity
                        )

                        submitProfile(profileForm)

                        // The field shows the Persian date, not birthDateText; for example, year
                        // 1370, month 5, day 12 displays as 1370/6/12 in Persian digits.
                        val date = formatBirthDate(birthDate)
                        binding.birthDateEdit.setText(date)
                    } else {
                        // birthDate itself is not reset here, so the picker reopens at the
                        // previously chosen date.
                        identity = BirthDate(null, null)

                        val name = binding.firstNameEdit.text.toString()
                        val family = binding.lastNameEdit.text.toString()
                        val nationalCode = binding.nationalCodeEdit.text.toString()
                        val mobileNumber = binding.phoneNumberEdit.text.toString()

                        profileForm = Person(
                            name,
                            family,
                            nationalCode,
                            mobileNumber,
                            identity
                        )

                        submitProfile(
                            profileForm
                        )

                        binding.birthDateEdit.setText("")
                    }
                }
            }
            // Runs for every touch event, not only ACTION_DOWN, and the view's own touch handling
            // still decides the return value.
            v.performClick()
            return@setOnTouchListener v.onTouchEvent(event)
        }
    }

    /**
     * Month is stored zero-based, hence the +1; any date whose day is -1, such as the initial
     * value, yields an empty string.
     */
    private fun formatBirthDate(date: PersianDate): String {
        val day = date.day
        val month = date.month + 1
        val year = date.year
        return if (day == -1) "" else "${year}/$month/$day".toPersianDigits()
    }

    /**
     * Loads the message from resources and makes the label visible; hiding is done directly by the
     * callers.
     */
    private fun setTextAndShow(textView: TextView, stringResId: Int) {
        textView.text = resources.getString(stringResId)
        textView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, including when returning to this step.
        insuranceViewModel.resultFlag.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks step code 10 completed when the fragment is destroyed, pairing with the pending
        // value posted in onViewCreated.
        insuranceViewModel.completedItems.value = Stepper(FROM_STEPPER_CODE)
    }

    private fun fixGravityForOldSdk() {
        // Applies only on API 17 exactly: every layout and edit field is forced to left,
        // vertically centred gravity, and each layout gets 6 pixels of padding on three sides and
        // none at the bottom.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.nameLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.lastNameLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            binding.nationalCodeLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.phoneNumberLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.birthDateLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            binding.firstNameEdit.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.lastNameEdit.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            binding.nationalCodeEdit.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.phoneNumberEdit.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.birthDateEdit.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            binding.nameLayout.setPadding(6, 6, 6, 0)
            binding.lastNameLayout.setPadding(6, 6, 6, 0)
            binding.nationalCodeLayout.setPadding(6, 6, 6, 0)
            binding.phoneNumberLayout.setPadding(6, 6, 6, 0)
            binding.birthDateLayout.setPadding(6, 6, 6, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    private fun observeValidation() {
        // The length and character observers share nameError, so whichever emits last decides the
        // label: a passing result hides it even if the other check has just failed.
        viewModel.nameLengthValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.nameError.visibility = View.GONE
            } else {
                setTextAndShow(
                    binding.nameError,
                    R.string.error_insurance_name_profile_lenght
                )
            }
        }

        viewModel.nameCharsValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.nameError.visibility = View.GONE
            } else {
                setTextAndShow(binding.nameError, R.string.error_insurance_name_profile)
            }
        }

        // lastNameError is shared in the same way between the length and character checks.
        viewModel.lastNameLengthValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.lastNameError.visibility = View.GONE
            } else {
                setTextAndShow(
                    binding.lastNameError,
                    R.string.error_insurance_last_name_profile_lenght
                )
            }
        }

        viewModel.lastNameCharsValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.lastNameError.visibility = View.GONE
            } else {
                setTextAndShow(binding.lastNameError, R.string.error_insurance_last_name_profile)
            }
        }

        viewModel.nationalCodeValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.nationalCodeError.visibility = View.GONE
            } else {
                setTextAndShow(binding.nationalCodeError, R.string.error_national_code)
            }
        }

        viewModel.phoneNumberValid.observe(
            viewLifecycleOwner
        ) { validation: Boolean ->
            if (validation) {
                binding.phoneNumberError.visibility = View.GONE
            } else {
                setTextAndShow(binding.phoneNumberError, R.string.error_phone_number)
            }
        }

        // Any emission hides all four error labels regardless of its value; the birth date field
        // has no error label to hide.
        viewModel.alertSignal.observe(viewLifecycleOwner) {
            binding.nameError.visibility = View.GONE
            binding.lastNameError.visibility = View.GONE
            binding.nationalCodeError.visibility = View.GONE
            binding.phoneNumberError.visibility = View.GONE
        }
    }

    private fun submitProfile(profile: Person?) {
        // Every form change ends here; the activity-scoped model is passed along with the Person
        // so the handler can reach shared state.
        viewModel.handleProfileResult(insuranceViewModel, profile)
    }

    companion object {
        /**
         * Step code shared by the pendingItems and completedItems values.
         */
        private const val FROM_STEPPER_CODE = 10
        /**
         * Bundle key under which the year, month and day array is saved and restored.
         */
        private const val BIRTH_DATE_KEY = "birthDate"

        /**
         * Takes no arguments; all form state is built at runtime or restored from the saved
         * bundle.
         */
        fun newInstance(): Fragment {
            return InsuranceProfileFragment()
        }
    }
}
