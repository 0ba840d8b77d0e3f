/*
 * Looks up a batch ID through the repository from a coroutine scoped to this ViewModel, and
 * publishes the Result and a busy flag as read-only LiveData for the verify screen.
 */
package mu.lakazagri.blockchain.ui.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.lakazagri.blockchain.data.model.VerificationResult
import mu.lakazagri.blockchain.repository.BlockchainRepository

class VerifyProduceViewModel : ViewModel() {
    
    private val repository = BlockchainRepository()
    
    private val _verificationResult = MutableLiveData<Result<VerificationResult>>()
    val verificationResult: LiveData<Result<VerificationResult>> = _verificationResult
    
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    
    fun verifyBatch(batchId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            // Success and failure both arrive as one Result value, so the fragment branches on it
            // instead of catching exceptions.
            _verificationResult.value = repository.verifyHarvest(batchId)
            _isLoading.value = false
        }
    }
}
