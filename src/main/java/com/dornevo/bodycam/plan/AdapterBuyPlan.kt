/*
 * Shows each plan record as a card with its version name and its monthly and yearly prices, on a
 * randomly coloured background. Choosing a radio option records the billing mode and price in
 * variables local to that bind. The add button reads those variables and starts
 * BillingInfoActivity with the plan's details, or shows a toast if no option has been chosen yet.
 */
package com.dornevo.bodycam.plan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornevo.bodycam.R
import com.dornevo.bodycam.databinding.LayoutBuyMroreBinding
import java.util.ArrayList
import java.util.Random

class AdapterBuyPlan(private val context: Context, var width: Int, private val list: ArrayList<ModelGetPlan.RecordDTO>) :
    RecyclerView.Adapter<AdapterBuyPlan.MyViewHolder>() {
    /**
     * Bindings are held untyped here and cast to LayoutBuyMroreBinding when bound.
     */
    class MyViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.executePendingBindings()
        }
    }

    lateinit var radioButton: RadioButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_buy_mrore, parent, false)
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        val binding = (holder.binding as LayoutBuyMroreBinding)
        Log.e("width", "" + width)


        binding.planYear.setText("${list[position].versionName}")
        binding.radioMonthily.setText("$ " + list[position].monthlyPrice + " /Month")
        binding.radioYearily.setText("$ " + list[position].annualPrice + " /Year")

        val androidColors = context.resources.getIntArray(R.array.androidcolors)
        // A colour is picked on every bind, so a row can change colour when it scrolls back into
        // view; the androidcolors array must not be empty or nextInt throws.
        val randomAndroidColor = androidColors[Random().nextInt(androidColors.size)]
        binding.main.setBackgroundColor(randomAndroidColor)

        // These values are created fresh on each bind and shared by both listeners below; an empty
        // checkYN means no option has been picked since this bind.
        var price: String = "0"
        var pm = ""
        var checkYN="";
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

            if (R.id.radioMonthily == checkedId) {
                binding.radioMonthily.setChecked(true)
                binding.radioYearily.setChecked(false)
                pm = "monthly"
                checkYN = "yes"
                // The price is stored as a Double string, so a monthly price of 5 is passed on as
                // "5.0".
                price = list[position].monthlyPrice.toDouble().toString()
            }
            if (R.id.radioYearily == checkedId) {
                binding.radioMonthily.setChecked(false)
                binding.radioYearily.setChecked(true)
                pm = "yearly"
                checkYN = "yes"
                price = list[position].annualPrice.toDouble().toString()
            }

        }

        binding.btnAdd.setOnClickListener {

            if (checkYN.equals("")) {
                Toast.makeText(context, "Please select first plan", Toast.LENGTH_SHORT).show()
            } else {
                // The chosen price goes in "price", and both raw prices, the name, the version id
                // and the mode are also passed; "type" is always "buy" from this screen.
                val intent = Intent(context, BillingInfoActivity::class.java)
                intent.putExtra("price", price)
                intent.putExtra("priceM", "" + list[position].monthlyPrice)
                intent.putExtra("priceA", "" + list[position].annualPrice)
                intent.putExtra("name", "" + list[position].versionName)
                intent.putExtra("versionid", "" + list[position].versionID)
                intent.putExtra("pmode", "" + pm)
                intent.putExtra("type", "buy")
                context.startActivity(intent)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
