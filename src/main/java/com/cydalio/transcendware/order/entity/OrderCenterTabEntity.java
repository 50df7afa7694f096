/*
 * Carries twelve integer order counts as a serializable bean, each with its own getter and setter.
 * Nothing here computes, totals or checks the counts. The caller fills each one in, and any count
 * left unset reads as zero.
 */
package com.cydalio.transcendware.order.entity;

import java.io.Serializable;

public class OrderCenterTabEntity implements Serializable {

        /**
         * All counts are primitive ints that start at 0, so an unset tab reads as zero rather than
         * null, and no method rejects negative values.
         */
        private int bcOrderCount;
        private int waitDeliveryOrderCount;
        private int waifFinishCount;
        private int waitReceiveOrderCount;
        private int waitConfirmCount;
        private int waitCancelCount;
        private int waitPayOrderCount;
        private int waitSettleCount;
        /**
         * Refund success and refund failure are counted in separate fields. No method derives one
         * from the other or keeps a combined refund total.
         */
        private int waitRefundSuccessCount;
        private int waitRefundFailCount;
        private int waitFinishEvaluateCount;

        public int getWaitFinishEvaluateCount() {
                return waitFinishEvaluateCount;
        }

        /**
         * Setters overwrite the stored count outright and offer no increment, so callers must pass
         * the full new value each time.
         */
        public void setWaitFinishEvaluateCount(int waitFinishEvaluateCount) {
                this.waitFinishEvaluateCount = waitFinishEvaluateCount;
        }

        public int getWaitRefundSuccessCount() {
                return waitRefundSuccessCount;
        }

        public void setWaitRefundSuccessCount(int waitRefundSuccessCount) {
                this.waitRefundSuccessCount = waitRefundSuccessCount;
        }

        public int getWaitRefundFailCount() {
                return waitRefundFailCount;
        }

        public void setWaitRefundFailCount(int waitRefundFailCount) {
                this.waitRefundFailCount = waitRefundFailCount;
        }

        public int getWaitPartDeliveryCount() {
                return waitPartDeliveryCount;
        }

        public void setWaitPartDeliveryCount(int waitPartDeliveryCount) {
                this.waitPartDeliveryCount = waitPartDeliveryCount;
        }

        /**
         * This field is declared among the methods rather than with the other fields. Its
         * placement in the class body has no effect: it starts at 0 and behaves like the rest.
         */
        private int waitPartDeliveryCount;

        public int getWaitCancelCount() {
                return waitCancelCount;
        }

        public void setWaitCancelCount(int waitCancelCount) {
                this.waitCancelCount = waitCancelCount;
        }

        public int getWaitPayOrderCount() {
                return waitPayOrderCount;
        }

        public void setWaitPayOrderCount(int waitPayOrderCount) {
                this.waitPayOrderCount = waitPayOrderCount;
        }

        /**
         * This count is not derived from the wait counts, and no method keeps it equal to their
         * sum.
         */
        public int getBcOrderCount() {
                return bcOrderCount;
        }

        public void setBcOrderCount(int bcOrderCount) {
                this.bcOrderCount = bcOrderCount;
        }

        public int getWaitDeliveryOrderCount() {
                return waitDeliveryOrderCount;
        }

        public void setWaitDeliveryOrderCount(int waitDeliveryOrderCount) {
                this.waitDeliveryOrderCount = waitDeliveryOrderCount;
        }

        public int getWaitReceiveOrderCount() {
                return waitReceiveOrderCount;
        }

        public void setWaitReceiveOrderCount(int waitReceiveOrderCount) {
                this.waitReceiveOrderCount = waitReceiveOrderCount;
        }

        /**
         * The accessor names follow the field spelling waifFinishCount, so any code that maps this
         * bean by property name must use that exact spelling.
         */
        public int getWaifFinishCount() {
                return waifFinishCount;
        }

        public void setWaifFinishCount(int waifFinishCount) {
                this.waifFinishCount = waifFinishCount;
        }

        public int getWaitConfirmCount() {
                return waitConfirmCount;
        }

        public void setWaitConfirmCount(int waitConfirmCount) {
                this.waitConfirmCount = waitConfirmCount;
        }

        public int getWaitSettleCount() {
                return waitSettleCount;
        }

        public void setWaitSettleCount(int waitSettleCount) {
                this.waitSettleCount = waitSettleCount;
        }

}
