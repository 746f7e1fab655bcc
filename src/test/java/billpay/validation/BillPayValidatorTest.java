package billpay.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.bill.error.BillAndPayIdFormatException;
import app.bill.error.BillIdFormatException;
import app.bill.error.PayIdFormatException;
import app.bill.model.Bill;
import app.bill.model.ServiceType;

/** The mod-11 rules a bill must pass before it is paid. */
public class BillPayValidatorTest {

    @Test
    public void validIdsGiveTheAmountAndServiceType() {
        Bill bill = BillPayValidator.INSTANCE.createPayment("123456023", "1234500072");
        assertEquals(72000L, bill.getAmount());
        assertEquals(ServiceType.ELECTRICITY, bill.getServiceType());
    }

    @Test
    public void eachBrokenCheckDigitIsRefusedWithItsOwnError() {
        expect(BillIdFormatException.class, "123456024", "1234500072");
        expect(PayIdFormatException.class, "123456023", "1234500082");
        expect(BillAndPayIdFormatException.class, "123456023", "1234500073");
        expect(BillIdFormatException.class, "", "1234500072");
    }

    private static void expect(Class<? extends Exception> type, String billId, String payId) {
        try {
            BillPayValidator.INSTANCE.createPayment(billId, payId);
            fail("accepted " + billId + "/" + payId);
        } catch (Exception e) {
            assertEquals(type, e.getClass());
        }
    }
}
