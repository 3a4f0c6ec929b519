package cz.dorvaria.purchase

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Purchase screen: the active purchase items with their state and offers, and the error of the
 * billing service when there is one.
 */
class ActivityPurchase : AppCompatActivity(), PurchaseItemHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        val model = PurchaseControllerFactory.purchaseController.model
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RecyclerAdapterPurchase(model, this, this, this)

        val textViewError = findViewById<TextView>(R.id.textViewError)
        model.errorConnect.observe(this) { error ->
            textViewError.text = error
            textViewError.visibility = if (error == null) View.GONE else View.VISIBLE
        }

        // The product the user came for, if any, is scrolled into view.
        val interrestApp = intent.getStringExtra("INTERREST_APP")
        model.activeItems.observe(this) { items ->
            val position = items.indexOfFirst { it.productCode == interrestApp }
            if (position >= 0) {
                recyclerView.scrollToPosition(position)
            }
        }
    }

    override fun onStartPurchase(pmqPurchaseOffer: PmqPurchaseOffer, mPmqPurchaseItem: PmqPurchaseItem) {
        PurchaseControllerFactory.purchaseController.startPurchase(pmqPurchaseOffer, this)
    }
}
