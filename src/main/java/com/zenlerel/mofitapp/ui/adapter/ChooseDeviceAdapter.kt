/*
 * Backs an AdapterView list of Bluetooth devices to choose from. Scan results enter through
 * addDevice and already connected devices through addConnectedDevice. getView draws each row with
 * its live connection state from BleManager and sends taps to the click listener. Both add paths
 * skip any address already listed, and neither redraws, so the caller must call
 * notifyDataSetChanged after a true result.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.clj.fastble.BleManager
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ItemDeviceBinding
import com.zenlerel.mofitapp.ui.click.OnItemClickListener

class ChooseDeviceAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener<BluetoothDevice>?
) : BaseAdapter() {

    /**
     * Its order is the display order, and getItem indexes it directly.
     */
    var bleDeviceList: MutableList<BluetoothDevice> = mutableListOf()
    private val removeList = mutableListOf<BluetoothDevice>()

    /**
     * Adds only when the address is new and the name passes EmsUtils.checkEmsDevice. Index -1
     * appends and any other index inserts there, so it must lie in 0..size. Returns true only if
     * the list grew.
     */
    fun addDevice(bleDevice: BluetoothDevice, index: Int = -1): Boolean {
        var hasChanged = false
        if (checkAdd(bleDevice) && EmsUtils.checkEmsDevice(bleDevice.name)) {
            if (index == -1) {
                bleDeviceList.add(bleDevice)
            } else {
                bleDeviceList.add(index, bleDevice)
            }
            hasChanged = true
        }
        return hasChanged
    }

    /**
     * Duplicates are judged by MAC address alone. Returns true when the address is absent,
     * including on an empty list.
     */
    private fun checkAdd(bleDevice: BluetoothDevice):Boolean {
        var hasAdd = true
        for ( device in bleDeviceList) {
            if (device.address == bleDevice.address) {
                hasAdd = false
                break
            }
        }
        return hasAdd
    }

    /**
     * Appends without the address or name checks that addDevice applies.
     */
    fun addDeviceList(bleDevice: List<BluetoothDevice>) {
        bleDeviceList.addAll(bleDevice)
        notifyDataSetChanged()
    }

    /**
     * Unlike clean, this does not notify, so old rows stay on screen until the next refresh.
     */
    fun clearScanDevice() {
        bleDeviceList.clear()
    }

    /**
     * Skips the name check and puts each new device at index 0, so connected A then B ahead of a
     * scanned C gives B, A, C.
     */
    fun addConnectedDevice():Boolean {
        var hasChanged = false
        BleManager.getInstance().allConnectedDevice.forEach {
            if (checkAdd(it)) {
                bleDeviceList.add(0, it)
                hasChanged = true
            }
        }
        return hasChanged
    }

    fun clean() {
        bleDeviceList.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return bleDeviceList.size
    }

    override fun getItem(position: Int): BluetoothDevice {
        return bleDeviceList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    /**
     * A recycled view whose tag is not a ViewHolder gets no binding and comes back with its tag
     * set to null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        //1.创建ViewHolder对象 用于缓存孩子视图对象
        val holder: ViewHolder?
        // 设置给条目视图对象的标签 用于重用.
        // 2.判断convertView  复用的视图
        if (convertView == null) {
            holder = ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_device,
                    null,
                    false
                )
            )
        } else {
            // 不为空，取出缓存的视图对象.
            holder =
                if (convertView.tag is ViewHolder) convertView.tag as ViewHolder else null
        }
        holder?.binding?.apply {
            val bleDevice = getItem(position)
            val connect = BleManager.getInstance().isConnected(bleDevice.address)
            //设置蓝牙连接状态
            imageConnectStatus.isSelected = connect

            //设置蓝牙的名字
            if (!TextUtils.isEmpty(bleDevice.name)) {
                tvName.text = CommonUtils.getDeviceName(bleDevice.name)
            } else {
                // A device with a null or empty name is shown by its address.
                tvName.text = bleDevice.address
            }
            root.setOnClickListener {
                onItemClickListener?.onItemClick(bleDevice)
            }
        }

        // A fresh row returns its inflated root and stores the holder as the tag, which the reuse
        // branch above reads.
        return (convertView ?: holder?.binding?.root)
            ?.also { it.tag = holder }
    }

    inner class ViewHolder(
        val binding: ItemDeviceBinding
    )

    fun checkEmpty(): Boolean = bleDeviceList.isNullOrEmpty()
}
