package com.dranero.android.crs.model.dynamicforms

import unnamed.OrderDTO
import unnamed.OrderMapper

class OrderListDTO: ArrayList<OrderDTO>() {
        /**
         * Maps each element in order through OrderMapper. An empty list yields an empty OrderList.
         */
        fun toDomain(): OrderList = OrderList().apply {
            this@OrderListDTO.forEach { this.add(OrderMapper.toDomain(it)) }
        }
}
