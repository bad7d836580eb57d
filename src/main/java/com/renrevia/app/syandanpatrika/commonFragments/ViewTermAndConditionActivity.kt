/*
 * Builds the terms and conditions screen from text held entirely in memory and shows it as a
 * collapsible list of sections. onCreate first calls showlist, which fills an ordered list of
 * section titles and a map from each title to its paragraphs. Only after that does it pass both
 * collections to TermAndConditionAdapter, which backs the ExpandableListView from the layout. The
 * title list sets the order of the sections, because the map keeps no order of its own.
 */
package com.renrevia.app.syandanpatrika.commonFragments

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.TermAndConditionAdapter

class ViewTermAndConditionActivity : AppCompatActivity() {

    /**
     * Section titles in display order. This list is the only record of section order, so the
     * position of each add call decides where that section appears.
     */
    private lateinit var  header : MutableList<String>
    /**
     * Maps each exact title string to its paragraphs. If two titles were identical, the later
     * assignment would replace the earlier list, and both titles would show the same text.
     */
    private lateinit var body : HashMap<String,List<String>>
    private lateinit var listViewAdapter: TermAndConditionAdapter

    /**
     * Both lateinit collections must be set before the adapter is built, so showlist has to stay
     * ahead of the adapter line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_term_and_condition)

        // If this call moved below the adapter construction, reading header or body would throw
        // UninitializedPropertyAccessException.
        showlist()
        listViewAdapter = TermAndConditionAdapter(this,header,body)
        // The layout must contain this id; otherwise the lookup yields null and setAdapter fails
        // with a NullPointerException.
        val listView = findViewById<ExpandableListView>(R.id.expandableListView)
        listView.setAdapter(listViewAdapter)

    }

    /**
     * Fills header and body with fixed text. It uses no input and has no failure path.
     */
    private fun showlist() {

        // Fresh collections are made on each call, so an activity recreated after rotation
        // rebuilds the same content instead of appending to old lists.
        header = ArrayList()
        body = HashMap()

        header.add("Publisher's Information")
        header.add("User Agreement")
        header.add("NOTE TO KIDS under 13 years of age")
        header.add("Privacy Policy")
        header.add("Information Collection And Use")
        header.add("Log Data")
        header.add("Security")
        header.add("Children's Policy")
        header.add("Payments and Refunds Policy")
        header.add("Contact Us")

        // Each section is a list, so one title can carry several strings. Most sections here hold
        // one string, and the payments section holds two.
        val pubInfo = ArrayList<String>()
        pubInfo.add("The Editor-in-chief of Eastline Daily: Mr. Arun Mehta")
        pubInfo.add("Registration Number of the Newspaper: RNI 28389/72")
        pubInfo.add("Eastline Daily Office Addresss: 12 Example Road, Sample City-000000.")
        pubInfo.add("In case of any queries, feel free to contact at +910000000001/+910000000002/+910000000003 or mail at contact@eastline-daily.example/news@eastline-daily.example")

        val userAgreement = ArrayList<String>()
        userAgreement.add("Welcome to the official 'Eastline Daily' mobile application. We upload the daily latest newspaper published by 'Eastline Daily' on this android app. This User Agreement applies to all of the users of this app without exception. By agreeing to this agreement, you agree to all the terms & conditions as set forth in this agreement. Please read all the terms & conditions carefully before accepting.")

        val noteToKids = ArrayList<String>()
        noteToKids.add("Individuals under the age of 13 years are not permitted to use the app until their parent or legal guardian provides verifiable consent to 'Eastline Daily'.")

        val privacyPolicy = ArrayList<String>()
        privacyPolicy.add("Brightfield Apps Co. built the 'Eastline Daily' android app. This page is used to inform visitors regarding the policies with the collection, use and disclosure of personal information if anyone decided to use this app. If you choose to use this app, then you agree to the collection and use of information in relation to this policy. The personal information that is collected is used for providing and improving the services. We will not use or share your information with anyone except as described in this Privacy Policy. The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at 'Eastline Daily' unless otherwise defined in this Privacy Policy.")

        val infoCollection = ArrayList<String>()
        infoCollection.add("For a better experience, while using our services, you may be required to provide us with certain personally identifiable information, including but not limited to the news apps you use. The information requested will be retained on your device and is not collected by us in any way. The app does not use third party services that may collect information used to identify you.")

       val logData = ArrayList<String>()
        logData.add("You are informed that whenever you use our services, in case of an error in the app, we collect data and information(through third party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol('IP') address, device name, operating system version, the configuration of the app, the time and date when using this app and other statistics.")

        val securityPolicy = ArrayList<String>()
        securityPolicy.add("We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, hence I cannot guarantee its absolute security.")

        val childrenPolicy = ArrayList<String>()
        childrenPolicy.add("These Services do not address anyone under the age of 13. We do not knowingly collect personally identifiable information from children under 13. In the case we discover that a child under 13 has provided us with personal information, we immediately delete this from our servers. If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact us so that we can take necessary actions.")

        val aboutPayment = ArrayList<String>()
        aboutPayment.add("You are required to pay \u20b950 before the Newspaper is available for you to read via In-app purchase or through a payment subscription plan. This is a monthly subscription plan and you will be charged the same every month to continue using our services. The monthly subscription amount may or maynot change with or without prior notice. All payment's terms And conditions are governed by your applicable agreements with Google and the third party payment system.")

        // This refund text is a second entry under the same payments title, not a section of its
        // own.
        aboutPayment.add("Please keep in mind that refund policy is only applicable if you are unable to access the services due to issues from our end only. Else, no refund is applicable. In case of any problem, we will do our best to provide a proper solution. ")

        val contactUs = ArrayList<String>()
        contactUs.add("If you have any concerns, queries, questions or suggestions about the User Policy, do not hesitate to contact us. Email ID: support@brightfield-apps.example, Mobile: +91-0000000004")

        // Keys are read from header by index, so the title added at position i is paired with the
        // i-th list below. For example, header[8] is "Payments and Refunds Policy" and receives
        // aboutPayment with its two paragraphs. Adding or reordering a title means changing the
        // matching index line here as well, or text ends up under the wrong heading.
        body[header[0]] = pubInfo
        body[header[1]] = userAgreement
        body[header[2]] = noteToKids
        body[header[3]] = privacyPolicy
        body[header[4]] = infoCollection
        body[header[5]] = logData
        body[header[6]] = securityPolicy
        body[header[7]] = childrenPolicy
        body[header[8]] = aboutPayment
        // header holds exactly ten titles, indices 0 to 9. Using an index past the last add call
        // throws IndexOutOfBoundsException.
        body[header[9]] = contactUs

    }
}
