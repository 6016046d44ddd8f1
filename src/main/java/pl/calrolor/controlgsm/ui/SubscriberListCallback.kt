package pl.calrolor.controlgsm.ui

import android.view.View

/** Shows the given subscriber numbers, or the hint when there are none. */
internal fun SubscriberSettingsFragment.updateSubscriberList(list: List<String>) {
    subscriberList.clear()
    for (number in list) {
        subscriberList.add(number)
    }
    if (subscriberList.size > 0) {
        binding.subscriberDetailsNumbersListRV.visibility = View.VISIBLE
        binding.subscriberDetailsAddHintTV.visibility = View.GONE
        // The admin switch is only offered while there is a single subscriber
        if (subscriberList.size > 1) {
            binding.subscriberDetailsAdminSwitchCL.visibility = View.GONE
        } else {
            binding.subscriberDetailsAdminSwitchCL.visibility = View.VISIBLE
        }
    } else {
        binding.subscriberDetailsNumbersListRV.visibility = View.GONE
        binding.subscriberDetailsAddHintTV.visibility = View.VISIBLE
    }
    subsAdapter.notifyDataSetChanged()
}
