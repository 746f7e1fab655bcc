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
        Bill bill = BillPayValidator.INSTANCE.createPayment("1117753200140", "12070160");   // a real telephone bill
        assertEquals(120000L, bill.getAmount());
        assertEquals(ServiceType.TELEPHONE, bill.getServiceType());
        Bill persian = BillPayValidator.INSTANCE.createPayment("۱۱۱۷۷۵۳۲۰۰۱۴۰", "۱۲۰۷۰۱۶۰");   // the same bill typed in Persian digits
        assertEquals(120000L, persian.getAmount());
    }

    @Test
    public void eachBrokenCheckDigitIsRefusedWithItsOwnError() {
        expect(BillIdFormatException.class, "1117753200141", "12070160");
        expect(PayIdFormatException.class, "1117753200140", "12070170");
        expect(BillAndPayIdFormatException.class, "1117753200140", "12070161");
        expect(BillIdFormatException.class, "", "12070160");
        expect(BillIdFormatException.class, "11177532001a0", "12070160");   // a letter in the bill id
        expect(PayIdFormatException.class, "1117753200140", "5");           // a pay id of one digit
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
