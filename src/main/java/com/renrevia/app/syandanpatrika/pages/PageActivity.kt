/*
 * Shows one newspaper's pages for a chosen date as swipeable tabs, with one fragment per page. On
 * creation it reads paperName and nightMode from the launching intent, asks HomeViewModel for
 * today's paper and observes paperListData. Each non-null emission builds a fresh adapter whose
 * fragments get the paper name, night mode, page text, paper date and file-name date as arguments.
 * A null emission switches to the error layout and shows a snackbar. The date button opens a
 * picker whose choice updates dateNew and dateNewFileName and requests that date's paper, so the
 * same observer redraws the screen.
 */
package com.renrevia.app.syandanpatrika.pages

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.eftimoff.viewpagertransformers.DepthPageTransformer
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.databinding.ActivityPageBinding
import com.renrevia.app.syandanpatrika.model.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageActivity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    private val homeViewModel: HomeViewModel by viewModels()
    lateinit var binding: ActivityPageBinding

    /**
     * Read only on the null-paper path, and only when dateNew still equals todayDate.
     */
    var cal: Calendar = GregorianCalendar()
    /**
     * Read into each page's arguments when the adapter is built, so fragments that already exist
     * keep the value they were given.
     */
    var dateNewFileName: String = SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH).format(Date())

    private var viewModelJob = Job()
    /**
     * Each launch switches straight to Dispatchers.Main, so the IO dispatcher only starts the
     * work; cancelling viewModelJob in onDestroy drops any launch still pending.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    override fun onDestroy() {
        super.onDestroy()
        viewModelJob.cancel()
    }

    /**
     * Both strings use the same English "dd/MM/yyyy" pattern, so comparing them as strings
     * compares calendar dates; todayDate stays fixed while dateNew follows the picker.
     */
    var todayDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    var dateNew = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())

    /**
     * addFragment appends to both lists together, so a position gives the matching fragment in
     * getItem and the matching title in getPageTitle.
     */
    class MyViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        // Returning null here and ignoring restoreState means the adapter keeps no page state of
        // its own; the pages come only from fragmentList.
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return titleList[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page)

        val paperName: String? = intent.getStringExtra("paperName")
        val nightMode: String? = intent.getStringExtra("nightMode")

        binding = DataBindingUtil.setContentView<ActivityPageBinding>(this, R.layout.activity_page)



        // cal holds yesterday's date
        cal.time = Date()
        cal.add(Calendar.DATE, -1)


        // A launching intent without a paperName extra throws here.
        homeViewModel.readTodaysPaper(paperName!!, todayDate)

        val dateTodayinDateFormat: Date? = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(todayDate)


        binding.txtDate.text = SimpleDateFormat("dd/MM/yyyy").format(dateTodayinDateFormat!!)



        homeViewModel.paperListData.observe(this@PageActivity) { paper ->

            if (paper != null) {
                binding.errorLayout.visibility = View.GONE
                binding.viewPager.visibility = View.VISIBLE
                binding.tabs.visibility = View.VISIBLE
                coroutineScope.launch {
                    withContext(Dispatchers.Main) {

                        // i ends as the page count; it numbers the tab titles and sets the
                        // offscreen limit.
                        var i=0
                        val adapter = MyViewPagerAdapter(supportFragmentManager)

                        // A paper whose pages list is null throws here.
                        paper.pages!!.forEach {

                            i=i+1
                            val pageFragment = PageFragment()
                            val bundle = Bundle()
                            bundle.putString("paperName", paperName)
                            bundle.putString("nightMode", nightMode)
                            bundle.putString("Text", it)
                            // The date comes from the loaded paper, while the file-name date comes
                            // from the activity's current dateNewFileName.
                            bundle.putString("dateToday", paper.paperDate)
                            bundle.putString("dateTodayFileName", dateNewFileName)
                            pageFragment.arguments = bundle
                            adapter.addFragment(pageFragment, getString(R.string.page_no,i.toString()))
                        }




                        binding.viewPager.adapter = adapter
                        // With a limit equal to the page count, every page stays loaded; for
                        // example, 12 pages give a limit of 12.
                        binding.viewPager.offscreenPageLimit = i
                        binding.viewPager.setPageTransformer(true, DepthPageTransformer())
                        // The tabs are built from getPageTitle, so their labels read "page_no"
                        // with 1, 2, 3 and so on.
                        binding.tabs.setupWithViewPager(binding.viewPager)
                        binding.tabs.visibility = View.VISIBLE
                        binding.viewPager.visibility = View.VISIBLE
                        binding.errorLayout.visibility = View.GONE

                    }
                }


            } else {


                // True when no date has been picked or when today was picked; the date label then
                // shows yesterday, so 05/03/2024 becomes 04/03/2024.
                if (dateNew == todayDate) {
                    System.out.print("Data matcheched")

                    binding.txtDate.text = SimpleDateFormat("dd/MM/yyyy").format(cal.time)
                }

                binding.errorLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.INVISIBLE
                binding.tabs.visibility = View.INVISIBLE

                binding.textViewBig.text = getString(R.string.sorry)
                binding.textViewSmall.text = getString(R.string.sorry_message)
                Snackbar
                        .make(binding.constrantView, getString(R.string.sorry_snackbar), Snackbar.LENGTH_LONG)
                        .show()


            }


        }
        binding.btnDateShow.setOnClickListener {


            coroutineScope.launch {
                withContext(Dispatchers.Main) {
                    // The picker always opens on the current date, not on the date picked last.
                    val mcurrentDate = Calendar.getInstance(Locale.ENGLISH)

                    val theme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        R.style.MyDatePickerDialogStyle
                    } else {
                        AlertDialog.THEME_HOLO_DARK
                    }
                    val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->

                            val newDate = Calendar.getInstance()
                            // The picker gives a zero-based month, the same convention
                            // Calendar.set uses, so March arrives as 2.
                            newDate.set(selectedYear, selectedMonth, selectedDay)

                            dateNew = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(newDate.time)
                            // dateNewFileName is passed to each page as its file-name date, so it
                            // must change together with dateNew; e.g. 5 March 2024 gives
                            // "05Mar2024" here and "05/03/2024" above.
                            dateNewFileName = SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH).format(newDate.time)


                            // This sends a new value to paperListData, which the observer above
                            // handles by rebuilding the pages or showing the error layout.
                            homeViewModel.readTodaysPaper(paperName, dateNew)
                            binding.txtDate.text = SimpleDateFormat("dd/MM/yyyy").format(newDate.time)

                        }



                    val mYear = mcurrentDate.get(Calendar.YEAR)

                    val mMonth = mcurrentDate.get(Calendar.MONTH)

                    val mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH)
                    val mDatePicker = DatePickerDialog(
                            this@PageActivity, theme, datePickerListener,
                            mYear, mMonth, mDay
                    )

                    mDatePicker.show()
                }
            }

        }



    }



}
